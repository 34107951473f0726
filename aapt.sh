set -e
t=target
for a in "$@"; do
  d=$t/aar/$(basename $a)
  mkdir -p $d $t/r
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && res="$res -S $d/res"
done
sed -i 's/<id /<item type="id" /; /lStar/d' $t/aar/*/res/values/values.xml
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -J $t/r -F $t/app.ap_ \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages com.prilania.commonlibrary:androidx.core:androidx.recyclerview:androidx.customview.poolingcontainer

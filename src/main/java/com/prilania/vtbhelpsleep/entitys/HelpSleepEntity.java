/*
 * Immutable album record of a name, its tracks, and two int ids that MainActivity fills with
 * drawable resources for background and title. It is Serializable, and so are its tracks, so
 * MainActivity can pass it as an Intent extra.
 */
package com.prilania.vtbhelpsleep.entitys;

import java.io.Serializable;
import java.util.List;

public class HelpSleepEntity implements Serializable {

    private final String name;
    private final List<MusicMyEntity> list;
    private final int bgID;
    private final int titleID;

    public HelpSleepEntity(String name, List<MusicMyEntity> list, int bgID, int titleID) {
        this.name = name;
        this.list = list;
        this.bgID = bgID;
        this.titleID = titleID;
    }

    public String getName() {
        return name;
    }

    public List<MusicMyEntity> getList() {
        return list;
    }

    public int getBgID() {
        return bgID;
    }

    public int getTitleID() {
        return titleID;
    }
}

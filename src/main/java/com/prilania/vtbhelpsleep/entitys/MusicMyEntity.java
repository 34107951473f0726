/*
 * Immutable track record of a display name and a URI string; MainActivity fills it with
 * android.resource URIs.
 */
package com.prilania.vtbhelpsleep.entitys;

import java.io.Serializable;

public class MusicMyEntity implements Serializable {

    private final String name;
    private final String mp3_url;

    public MusicMyEntity(String name, String mp3_url) {
        this.name = name;
        this.mp3_url = mp3_url;
    }

    public String getName() {
        return name;
    }

    public String getMp3_url() {
        return mp3_url;
    }
}

/*
 * Immutable pair of a sound title and a sound URI string, fixed at construction and exposed only
 * through getters.
 */
package com.belvitix.monitoring.Models.RegistrationModel;

public class NotificationSoundModel {
    private String soundTitle, soundUri;

    public NotificationSoundModel(String soundTitle, String soundUri) {
        this.soundTitle = soundTitle;
        this.soundUri = soundUri;
    }

    public String getSoundTitle() {
        return soundTitle;
    }

    public String getSoundUri() {
        return soundUri;
    }

}

/*
 * Reports a release notes fetch: a ReleaseNotesData list on success, or a failure signal with no
 * data.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.FirmwareUpdateModel.ReleaseNotesData;

import java.util.ArrayList;

public interface ReleaseNotesCallback {

    void successReleaseNotes(ArrayList<ReleaseNotesData> notesData);
    void failureReleaseNotes();
}

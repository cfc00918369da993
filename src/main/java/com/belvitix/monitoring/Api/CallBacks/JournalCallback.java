/*
 * Reports a journal fetch: JournalData on success, or an exception message string, with no
 * separate error method.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.JournalModel.JournalData;

public interface JournalCallback {

    void successJournalReceive(JournalData journal);

    void exceptionJournalReceive(String e);
}

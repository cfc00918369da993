package com.belvitix.monitoring.Support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belvitix.monitoring.R;

/**
 * Hands a support letter to the device's mail app. The outcome goes to the SendCallback
 * registered last; it is held statically because sendEmail is static.
 */
public class MailHelper {

    private static SendCallback sendCallback;

    public void registerSendCallBacks(SendCallback callback) {
        sendCallback = callback;
    }

    /**
     * The body is the message text followed by the sender's name, e-mail, phone, app version and
     * device. successSend means a mail app took the letter, not that it was sent.
     */
    public static void sendEmail(Context context, String to, String userEmail, String appVer, String device,
                                 String firstName, String lastName, String phone, String subject, String text) {
        String body = text + "\n\n"
                + context.getString(R.string.mail_name) + firstName + " " + lastName + "\n"
                + context.getString(R.string.mail_email) + userEmail + "\n"
                + context.getString(R.string.mail_phone) + phone + "\n"
                + context.getString(R.string.mail_app_version) + appVer + "\n"
                + context.getString(R.string.mail_device) + device;

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            if (sendCallback != null) sendCallback.successSend();
        } catch (ActivityNotFoundException e) {
            if (sendCallback != null) sendCallback.badSend();
        }
    }
}

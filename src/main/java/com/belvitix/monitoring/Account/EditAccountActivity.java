/*
 * Lets the signed-in user edit their account settings: profile fields, password, notification
 * sound, fingerprint login flag, widget refresh interval and the building company INN, and lets
 * them request account deletion. onCreate reads SharedPreferences and the system notification
 * sounds first, then binds views and fills them from the stored values. Local-only settings are
 * written to SharedPreferences straight from dialogs and the switch. Profile, password and
 * deletion changes go through ApiRequests, whose callbacks land in the success and error methods
 * here. Those methods read the field values captured at click time. Every error dialog closes the
 * activity.
 */
package com.belvitix.monitoring.Account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.ChangePasswordCallback;
import com.belvitix.monitoring.Api.CallBacks.DeleteAccountCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Api.CallBacks.UpdateUserInfoCallback;
import com.belvitix.monitoring.Models.RegistrationModel.NotificationSoundModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;
import com.belvitix.monitoring.Widget.WidgetIntentService;

import java.util.ArrayList;
import java.util.Objects;

public class EditAccountActivity extends AppCompatActivity implements View.OnClickListener,
        UpdateUserInfoCallback, RenewSidCallback, CompoundButton.OnCheckedChangeListener,
        ChangePasswordCallback, DeleteAccountCallback {
    public static final String TAG = "happy";
    /**
     * Filled by updatePassword from the three password inputs. newPassword is read again in
     * successfullyUpdatePassvord, so it must still hold the value that was sent.
     */
    private String oldPassword;
    private String newPassword;
    private String newPasswordConfirm;
    private TextView widgetUpdate;
    //объект для получения данных из настроек
    private Settings settings;
    //объект для записи данных в настройки и чтения
    private SharedPreferences sPrefs;
    //добавляем доступ к редактированию настроек
    private SharedPreferences.Editor ed;
    //добавляем поддержку тулбара
    private Toolbar toolbar;
    //поля ввода данных пользователя
    private Button saveAccountSettings, deleteAccountBtn;
    private Button btChangePassword;
    private EditText etOldPassword, etNewPassword, etNewPasswordConfirm,
            etFirstname, etLastname, etPhone;
    //Root Layout для вывода сообщений
    private LinearLayout rootLl;
    private TextView tvBuildINN, tvEmail, soundChoiseTv;
    private TextView tvBuildINNTop;
    private LinearLayout soundChoiseLl;
    //Создаем объект для работы с клавиатурой, чтобы скрывать ее
    private InputMethodManager imm;
    //Поле, используемое для передачи данных пользователя на запрос в
    //интернет.
    private String emailStr, phoneStr, firstNameStr, lastNameStr, buildInn;
    //объект для запроса аутентификации по отпечатку пальца
    private Switch fpSwitch;
    /**
     * soundName and tempChoiseUri hold the sound picked in the chooser until OK saves them. They
     * stay set between openings of the chooser. defSound is the title of the system default
     * notification sound, or "" when none can be loaded.
     */
    private String soundName, tempChoiseUri, defSound;
    private Button changePassword;
    private String wUpdStr;
    private LinearLayout llINN, llLastname;
    //Запрос к API
    private ApiRequests apiRequests;
    //списки с данными об установленных мелодиях для уведомления
    private ArrayList<NotificationSoundModel> list = new ArrayList<>();
    //Фонты
    private Typeface tf_regular, tf_bold, tf_light, tf_semibold;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initObjects must create sPrefs before initViews reads it. arrayAppending
        // and defaultSound must run before initViews builds the sound label from defSound.
        // setTexts needs the views that initViews binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_account);
        //создаем объекты к настройкам
        initObjects();
        //добавляем список мелодий для уведомления
        arrayAppending();
        //получаем установленную мелодию по умолчанию
        defaultSound();
        //Создаем ссылки на объекты Views из activity_edit_account.xml
        initViews();
        //устанавливаем текст в объекты редактирования данных из Настроек
        setTexts();



    }

    //метод для получения установленной мелодии уведомления по умолчанию
    private void defaultSound() {
        // Asks the system for the current default notification sound URI and turns it into a
        // Ringtone to read its display title.
        Uri urkDefaulRingtone = RingtoneManager.getActualDefaultRingtoneUri(EditAccountActivity.this,
                RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(this, urkDefaulRingtone);
        defSound = ringtone != null ? ringtone.getTitle(this) : "";
    }

    //метод для добавления в список мелодий для уведомления
    private void arrayAppending() {
        // A RingtoneManager limited to TYPE_NOTIFICATION gives a cursor over notification sounds
        // only. The loop copies each row into list.
        RingtoneManager ringtoneManager = new RingtoneManager(this);
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = ringtoneManager.getCursor();
        String notTitle, notId, notUri, fullori;
        NotificationSoundModel sm;
        while (cursor.moveToNext()) {
            notId = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
            notUri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
            notTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);

            fullori = notUri + "/" + notId;
            sm = new NotificationSoundModel(notTitle, fullori);
            list.add(sm);
        }
    }

    private void initObjects() {

        //получаем настройки
        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // sPrefs is the private "AppPrefs" file. ed is one shared editor reused by every save in
        // this class, and each save ends with apply().
        settings = new Settings(this);

        //получаем доступ к редактированию настроек
        ed = sPrefs.edit();
        //получаем доступ к клавиатуре телефона
        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //регистрируем колбек для обновления данных пользователя
        apiRequests = new ApiRequests();
        // Registers this activity as the receiver of each request's result before any request can
        // be made. The one-argument changePassword is the registration overload; the two-argument
        // call in updatePassword sends the request.
        apiRequests.registerUpdateUserInfo(this);
        //регистрируем колбек для смены пароля
        apiRequests.changePassword(this);
        //регистрируем для обновления сессии пользователя
        apiRequests.registerRenewSidCallback(this);
        //регистрируем для удаления аккаунта
        apiRequests.registerDeleteAccountCallback(this);
    }


    private void initViews() {
        tf_regular = Typeface.createFromAsset(getAssets(), "fonts/manrope-regular.ttf");
        //получаем доступ к Root Layout
        rootLl = (LinearLayout) findViewById(R.id.rootLl);
        llINN = (LinearLayout) findViewById(R.id.llINN);
        llLastname = (LinearLayout) findViewById(R.id.llLastname);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings_of_account);
        setSupportActionBar(toolbar);
        // Shows the toolbar back arrow. Its tap reaches onSupportNavigateUp.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        etOldPassword = (EditText) findViewById(R.id.etOldPassword);
        tvBuildINNTop = (TextView) findViewById(R.id.tvBuildINNTop);
        tvBuildINN = (TextView) findViewById(R.id.tvBuildINN);
        etNewPassword = (EditText) findViewById(R.id.etNewPassword);
        etNewPasswordConfirm = (EditText) findViewById(R.id.etNewPasswordConfirm);
        btChangePassword = (Button) findViewById(R.id.btChangePassword);
        btChangePassword.setOnClickListener(this);

        tvEmail = (TextView) findViewById(R.id.tvEmail);
        etFirstname = (EditText) findViewById(R.id.etFirstname);
        etLastname = (EditText) findViewById(R.id.etLastname);
        etPhone = (EditText) findViewById(R.id.etPhone);
        widgetUpdate = (TextView) findViewById(R.id.widgetUpdate);
        fpSwitch = (Switch) findViewById(R.id.fpSwitch);
        llLastname.setOnClickListener(this);
        widgetUpdate.setOnClickListener(this);
        //задаем кнопкам реакцию на нажатие и слушатели нажатия
        changePassword = (Button) findViewById(R.id.changePassword);
        saveAccountSettings = (Button) findViewById(R.id.saveAccountSettings);
        changePassword.setOnClickListener(this);
        saveAccountSettings.setOnClickListener(this);
        //задаем мелодию принятия нового сообщения.
        //На первом этапе проверяем введена ли установленная пользователем мелодия. Если нет - ставим мелодию по умолчанию.

        soundChoiseTv = (TextView) findViewById(R.id.soundChoiseTv);
        // With no stored SOUND_NAME, the label shows the default-sound string plus the system
        // sound title in parentheses, e.g. "Default  (Chime)". The same format is built in
        // setAlertView for item 0.
        soundChoiseTv.setText(sPrefs.getString("SOUND_NAME",
                getString(R.string.default_sound) + "  (" + defSound + ")"));
        soundChoiseLl = (LinearLayout) findViewById(R.id.soundChoiseLl);
        soundChoiseLl.setOnClickListener(v -> setAlertView());

        //кнопка удаления аккаунта
        deleteAccountBtn = (Button) findViewById(R.id.deleteAccountBtn);
        deleteAccountBtn.setOnClickListener(v -> {
            deleteAccount();
        });

        //вставляем ИНН строительной компании
        tvBuildINN.setText(sPrefs.getString(Constants.INN_BUILD_COMPANY, ""));
        // When Settings.innBuildingCompany() is non-empty, the INN text is cleared and no click
        // listeners are set, so it cannot be edited. Otherwise the label, value and row all open
        // the INN entry dialog.
        if (!Settings.innBuildingCompany().equals("")) {
            tvBuildINN.setText("");
        } else {
            tvBuildINN.setOnClickListener(this);
            tvBuildINNTop.setOnClickListener(this);
            llINN.setOnClickListener(this);
        }

        //проверяем все изменения включения/отключения в приложении доступа с помощью отпечатка
        if (settings.isFPDetected()) {
            if (sPrefs.getBoolean(Constants.FINGER_PRINT_ENABLED, false)) {
                fpSwitch.setChecked(true);
            } else {
                fpSwitch.setChecked(false);
            }
        } else {
            fpSwitch.setEnabled(false);
        }

        // The listener is attached only after the initial setChecked calls. Attaching it earlier
        // would make those calls save the flag again and show the "saved" snackbar on every open.
        if (fpSwitch != null) {
            fpSwitch.setOnCheckedChangeListener(this);
        }
    }

    private void deleteAccount() {
        // Asks for confirmation first. Only "Yes" sends the deletion request. The reply arrives in
        // successDeleteAccount or errorDeleteAccount.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Вы деи\u0306ствительно хотите удалить аккаунт без возможности восстановления?")
                .setPositiveButton("Да", (dialog, which) -> {
                    // Sends the session id and user object id, with a fixed subject and message
                    // text for the deletion request.
                    apiRequests.deleteMyAccount(CurrentUser.getSid(), CurrentUser.getObject_id(), "Запрос на удаление аккаунта", "Прошу удалить мой аккаунт");
                })
                .setNegativeButton("Нет", (dialog, which) -> {
                    dialog.cancel();
                });
        builder.create().show();
    }


    //создаем метод для формирования списка с выбором мелодии для уведомления
    //сюда добавляем мелодию по умолчанию и список всех установленных пользователем мелодий
    private void setAlertView() {

        ArrayList<String> nameArray = new ArrayList<>();
        ArrayList<String> uriArray = new ArrayList<>();
        // Index 0 is the default-sound entry with an empty URI. This keeps nameArray and uriArray
        // aligned with list shifted by one: item i (i ≥ 1) is list.get(i - 1).
        nameArray.add(getString(R.string.default_sound));
        uriArray.add("");
        for (int i = 0; i < list.size(); i++) {
            nameArray.add(list.get(i).getSoundTitle());
            uriArray.add(list.get(i).getSoundUri());
        }
        String[] Items = nameArray.toArray(new String[0]);
        String[] Uri = uriArray.toArray(new String[0]);
        //создаем диалог для выбора мелодии для уведомления
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(R.string.choise_sound_for_notify)
                .setSingleChoiceItems(Items, -1, (dialog, which) -> {
                    if (which == 0) {
                        // An empty URI is what marks "use the default sound" in SOUND_URL.
                        tempChoiseUri = "";
                        soundName = getString(R.string.default_sound) + "  (" + defSound + ")";
                    } else {
                        tempChoiseUri = Uri[which];
                        soundName = Items[which];
                        // Plays a preview of the picked sound. MediaPlayer.create returns null
                        // when the URI cannot be played, so the preview is skipped. The player
                        // releases itself when playback ends.
                        MediaPlayer mp = MediaPlayer.create(this, android.net.Uri.parse(tempChoiseUri));
                        if (mp != null) {
                            mp.setOnCompletionListener(MediaPlayer::release);
                            mp.start();
                        }
                    }
                })
                .setPositiveButton("OK", (dialog, id) -> {
                    // soundName is null only if no item has been picked since the activity was
                    // created; then OK saves nothing. If a sound was picked in an earlier opening,
                    // OK saves that earlier choice again.
                    if (soundName == null) {
                        return;
                    }
                    // SOUND_NAME holds the display label and SOUND_URL the URI string, "" for the
                    // default.
                    ed.putString("SOUND_NAME", soundName);
                    ed.putString("SOUND_URL", tempChoiseUri);
                    ed.apply();
                    soundChoiseTv.setText(soundName);
                })
                .setNegativeButton(R.string.cance_button_text, (dialog, id) -> {
                });
        AlertDialog alert = adb.create();
        alert.show();
    }

    @Override
    public void successUpdateUserInfo() {
        Snackbar.make(rootLl, R.string.data_edit_success, Snackbar.LENGTH_SHORT).show();
        //записываем измененные данные пользователя в настройки для дальнейшего использования
        ed.putString(Constants.USER_EMAIL, emailStr);
        ed.putString(Constants.USER_PHONE, phoneStr);
        ed.putString(Constants.USER_FIRSTNAME, firstNameStr);
        ed.putString(Constants.USER_LASTNAME, lastNameStr);
        ed.apply();
        //обновляем поля при правке
        etFirstname.setText(firstNameStr);
        etLastname.setText(lastNameStr);
        etPhone.setText(phoneStr);
    }

    @Override
    public void errorUpdateUserInfo(String error) {
        Log.d(TAG, "errorUpdateUserInfo: " + error);
        dialog(error);
    }


    @Override
    public void renewSidException(String action, String message) {
        // Shows the message in the same dialog, which closes this screen when dismissed.
        dialog(message);
    }

    @Override
    public void renewSid() {
    }


    @Override
    public void successfullyUpdatePassvord() {

        ed.putString(Constants.USER_PASSWORD, newPassword);
        ed.apply();
        CurrentUser.setPassword(newPassword);
        Snackbar.make(rootLl, R.string.password_change_success, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void errorUpdatePassword(String error) {
        dialog(error);
    }

    //метод отображения сообщений при полученной ошибке
    private void dialog(String error) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cannot be dismissed by back or outside taps. Its only button closes the dialog and
        // finishes the activity, so every error shown here leaves the screen.
        builder.setTitle("").setMessage(error).setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void setTexts() {
        etFirstname.setText(sPrefs.getString(Constants.USER_FIRSTNAME, ""));
        etLastname.setText(sPrefs.getString(Constants.USER_LASTNAME, ""));
        tvEmail.setText(sPrefs.getString(Constants.USER_EMAIL, ""));
        etPhone.setText(sPrefs.getString(Constants.USER_PHONE, ""));
        // The widget interval defaults to "24" when nothing is stored, the same fallback
        // contactAlert uses for bad input.
        widgetUpdate.setText(sPrefs.getString(Constants.WIDGET_UPDATE, "24"));

    }


    private void updateInfo() {
        // Without a connection, only a toast is shown and nothing is sent.
        if (Settings.isOnline(this)) {
            //отправляем данные для обновления данных пользователя
            apiRequests.updateUserInfo(CurrentUser.getSid(), emailStr, phoneStr, firstNameStr, lastNameStr);
        } else {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    private void updatePassword() {

        // The only checks are that the old password equals the stored USER_PASSWORD and that the
        // new password equals its confirmation. On any mismatch the check-data snackbar is shown.
        oldPassword = etOldPassword.getText().toString();
        newPassword = etNewPassword.getText().toString();
        newPasswordConfirm = etNewPasswordConfirm.getText().toString();
        if (Settings.isOnline(this)) {
            if (oldPassword.equals(sPrefs.getString(Constants.USER_PASSWORD, ""))
                    && newPassword.equals(newPasswordConfirm)) {
                // The reply arrives in successfullyUpdatePassvord or errorUpdatePassword.
                apiRequests.changePassword(CurrentUser.getSid(), newPassword);
            } else {
                Snackbar.make(rootLl, R.string.check_entered_data, Snackbar.LENGTH_SHORT).show();
            }
        } else {
            Snackbar.make(rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }

    //реакция на нажатие кнопки НАЗАД из ActionBar

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Shows one text-entry dialog reused for several fields. view is the target field's id: it
     * picks the keyboard type and title here, and on OK it picks which field receives the text.
     * value pre-fills the input, and the cursor is placed at its end.
     */
    private void contactAlert(int view, String value) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View textEntryView = LayoutInflater.from(this).inflate(R.layout.settings_alert, null);
        final EditText et = (EditText) textEntryView.findViewById(R.id.et);
        et.setText(value);
        et.setSelection(et.getText().length());
        if (view == R.id.etPhone) {
            et.setRawInputType(InputType.TYPE_CLASS_PHONE);
        } else if (view == R.id.tvBuildINN) {
            alertDialogBuilder.setTitle(R.string.enter_inn_build_company);
            et.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (view == R.id.widgetUpdate) {
            alertDialogBuilder.setTitle(R.string.enter_widget_update_time);
            et.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        alertDialogBuilder.setPositiveButton("ОК", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (view) {
                    case R.id.etLastname:
                        etLastname.setText(et.getText().toString());
                        break;
                    case R.id.etPhone:
                        etPhone.setText(et.getText().toString());
                        break;
                    case R.id.etFirstname:
                        etFirstname.setText(et.getText().toString());
                        break;
                    case R.id.widgetUpdate:
                        // Strips spaces, brackets, slashes, '-', '+', ',', '#', '*' and 'N' before
                        // parsing. So "-3" becomes 3 and "1,5" becomes 15.
                        String step3 = et.getText().toString().replace(" ", "");
                        String step4 = step3.replace("(", "");
                        String step5 = step4.replace(")", "");
                        String step6 = step5.replace("/", "");
                        String step7 = step6.replace("-", "");
                        String step8 = step7.replace("+", "");
                        String step9 = step8.replace(",", "");
                        String step10 = step9.replace("#", "");
                        String step11 = step10.replace("*", "");
                        String step12 = step11.replace("N", "");

                        // Empty or non-numeric text falls back to 24. Parsing then flooring turns
                        // "2.7" into 2. Any result below 1, such as "0.5" → 0, is replaced by 24,
                        // so the stored interval is always a whole number of at least 1.
                        float time;
                        try {
                            time = Float.parseFloat(step12);
                        } catch (NumberFormatException e) {
                            //пустой или нечисловой ввод - интервал по умолчанию
                            time = 24;
                        }
                        int timePoint = (int) Math.floor(time);
                        if (timePoint < 1) {
                            timePoint = 24;
                        }
                        ed.putString(Constants.WIDGET_UPDATE, String.valueOf(timePoint));
                        ed.apply();
                        saveOk();
                        widgetUpdate.setText(String.valueOf(timePoint));
                        // Enqueues WidgetIntentService work with an empty Intent only when
                        // WIDGET_ENABLED is set.
                        if (sPrefs.getBoolean(Constants.WIDGET_ENABLED, false)) {
                            Intent intent = new Intent();
                            WidgetIntentService.enqueueWork(EditAccountActivity.this , intent);
                        }
                        break;
                    case R.id.tvBuildINN:
                        // Updates both the visible value and the stored INN_BUILD_COMPANY.
                        tvBuildINN.setText(et.getText().toString());
                        ed.putString(Constants.INN_BUILD_COMPANY, et.getText().toString());
                        ed.apply();
                        break;
                    default:
                        break;
                }
                dialog.cancel();
            }
        });
        alertDialogBuilder.setView(textEntryView);
        alertDialogBuilder.show();
    }

    private void saveOk() {
        Snackbar.make(rootLl, R.string.settings_saved_text, Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the switch state as FINGER_PRINT_ENABLED. initViews reads it on the next open.
        if (isChecked) {
            ed.putBoolean(Constants.FINGER_PRINT_ENABLED, true);
        } else {
            ed.putBoolean(Constants.FINGER_PRINT_ENABLED, false);
        }
        ed.apply();
        saveOk();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btChangePassword:
                // A demo account, recognised by its stored email equalling the demo_email string,
                // gets a toast, and no password request is made.
                if (sPrefs.getString(Constants.USER_EMAIL, "").equals(getString(R.string.demo_email))) {
                    Toast.makeText(this, R.string.this_is_demo_settings_not_saved, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hides the keyboard so the result snackbar is not covered.
                imm.hideSoftInputFromWindow(btChangePassword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                updatePassword();
                break;
            case R.id.tvBuildINNTop:
            case R.id.tvBuildINN:
            case R.id.llINN:
                // All three INN views open the same dialog targeting tvBuildINN.
                contactAlert(R.id.tvBuildINN, tvBuildINN.getText().toString());
                break;
            case R.id.widgetUpdate:
                contactAlert(widgetUpdate.getId(), widgetUpdate.getText().toString());
                break;

            case R.id.saveAccountSettings:
                // Same demo-account guard as the password button.
                if (sPrefs.getString(Constants.USER_EMAIL, "").equals(getString(R.string.demo_email))) {
                    Toast.makeText(this, R.string.this_is_demo_settings_not_saved, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The four values are captured into fields here because successUpdateUserInfo
                // saves them later. Email comes from a TextView, so it is sent as stored.
                emailStr = tvEmail.getText().toString();
                phoneStr = etPhone.getText().toString();
                lastNameStr = etLastname.getText().toString();
                firstNameStr = etFirstname.getText().toString();
                updateInfo();
                break;
        }
    }

    @Override
    public void successDeleteAccount() {
        // Uses the same closing dialog, so the screen finishes once the user confirms.
        dialog("Ваш запрос на удаление аккаунта передан в службу поддержки");
    }

    @Override
    public void errorDeleteAccount() {

    }
}

/*
 * Lets a user write a subject and message to support, sends them through ApiRequests and shows the
 * result in a dialog. onCreate sets up the toolbar, binds the views, registers the activity as the
 * support callback and then attaches listeners. This order matters because the listeners read
 * lateinit views. A send tap checks the login and both fields, disables the button and calls
 * sendSupport. success or error then opens a dialog whose OK button turns sending back on. The
 * company block from CurrentUser is shown only when a company name is present.
 */
package com.belvitix.monitoring.Support

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.belvitix.monitoring.Api.ApiRequests
import com.belvitix.monitoring.Api.CallBacks.SupportCallback
import com.belvitix.monitoring.Models.UserModel.CurrentUser
import com.belvitix.monitoring.R
import com.belvitix.monitoring.Utils.Settings

class SendMailToSupport : AppCompatActivity(), SupportCallback {

    private lateinit var toolbar: Toolbar
    private lateinit var tvLinkToFAQ: Button
    private lateinit var subjectEt  : EditText
    private lateinit var bodySubjectEt  : EditText
    private lateinit var sendBtn: Button
    /**
     * Holds the full company link, with its scheme, for opening in a browser. It is empty when the
     * profile has no link.
     */
    private lateinit var companyUrlStr: String
    private lateinit var companyUrl: TextView
    private lateinit var titleToCompanyUrl: TextView
    private lateinit var companyName: TextView

    private lateinit var manageBlock: LinearLayout

    private val apiRequests = ApiRequests()
    var sPrefs: SharedPreferences? = null

    val TAG = "happy"
    /**
     * The three setup calls must run in this order, because listeners() touches views that only
     * initUI() assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_mail_to_support)

        setToolbar()
        initUI()
        listeners()
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle("Поддержка")
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    private fun initUI(){
        manageBlock = findViewById(R.id.manageBlock)
        subjectEt = findViewById(R.id.subjectEt)
        bodySubjectEt = findViewById(R.id.bodySubjectEt)
        sendBtn = findViewById(R.id.sendBtn)
        titleToCompanyUrl = findViewById(R.id.titleToCompanyUrl)
        tvLinkToFAQ = findViewById(R.id.tvLinkToFAQ)
        companyUrl = findViewById(R.id.companyUrl)
        companyName = findViewById(R.id.companyName)
        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE)
        companyUrlStr = setCompanyUrl()

        // Without this registration, the results of sendSupport would never reach success() or
        // error().
        apiRequests.registerSupportCallback(this)

        // если в профиле указана комапния то показываем информацию
       if(CurrentUser.getCompany_name() != null){
            manageBlock.visibility = View.VISIBLE
            companyName.text = CurrentUser.getCompany_name()

            if(CurrentUser.getCompany_url() != null){

                companyUrl.text = companyUrlStr.replace("https://", "").replace("http://", "")
                companyUrl.setOnClickListener {
                val uri: Uri = Uri.parse(companyUrlStr)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            }else{
                companyUrl.visibility = View.GONE
                titleToCompanyUrl.visibility = View.GONE
            }

        }else{
            manageBlock.visibility = View.GONE
        }

    }

    /**
     * Falls back to an empty string so the lateinit field is always set. The link view is hidden
     * in that case.
     */
    private fun setCompanyUrl(): String {

        return if(CurrentUser.getCompany_url() != null){
            CurrentUser.getCompany_url()!!

        }else{
            ""
        }

    }


    private fun listeners(){

        subjectEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // count is 0 when the edit inserts no characters, for example a deletion. The red hint
            // then becomes visible once the field is empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count == 0) {
                    subjectEt.setHint("Поле не может быть пустым")
                    subjectEt.setHintTextColor(Color.parseColor("#ff0000"))

                }

            }
            override fun afterTextChanged(s: Editable) {}
        })

        bodySubjectEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count == 0) {
                    bodySubjectEt.setHint("Поле не может быть пустым")
                    bodySubjectEt.setHintTextColor(Color.parseColor("#ff0000"))

                }

            }
            override fun afterTextChanged(s: Editable) {}
        })

        tvLinkToFAQ.setOnClickListener {

            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/kb/")))

        }

        sendBtn.setOnClickListener {

            // The demo login never sends a request. It only shows a message, and the button stays
            // enabled.
            if(Settings(this).login == "demo@vendor.example"){
                dialog("Это ДЕМО аккаунт. Для общения с поддержкой зарегистрируйтесь", false)
            }else{

            if(checkOnEmptyFields()){
                // Disabled to stop repeat sends while the request is pending. Only the OK button
                // of the result dialog enables it again.
                sendBtn.isEnabled = false

                // The message body is followed by a blank line and the device manufacturer, model
                // and Android release.
                val text = "${bodySubjectEt.text}\n\n${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL} (Android ${android.os.Build.VERSION.RELEASE}) 3.7.3"

                val sid = CurrentUser.getSid()
                val object_id = CurrentUser.getObject_id()

                apiRequests.sendSupport(sid, object_id, subjectEt.text.toString(), text)
            }

            }
        }

    }



    /**
     * The body is checked only when the subject is filled, so at most one field is flagged per
     * tap. Text made only of spaces counts as filled.
     */
    private fun checkOnEmptyFields(): Boolean{
        var flag = true

        if(subjectEt.text.toString() == ""){
            subjectEt.setHint("Поле не может быть пустым")
            subjectEt.setHintTextColor(Color.parseColor("#ff0000"))
            flag = false
        }else{
            if(bodySubjectEt.text.toString() == ""){
                bodySubjectEt.setHint("Поле не может быть пустым")
                bodySubjectEt.setHintTextColor(Color.parseColor("#ff0000"))
                flag = false
            }
        }

        return flag
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK re-enables sending and, when
     * isFinish is true, closes the screen.
     */
    private fun dialog(text: String, isFinish: Boolean){

        val builder = AlertDialog.Builder(this)
        builder.setTitle("")
            .setMessage(text)
            .setCancelable(false)
            .setNegativeButton("ОК",
                DialogInterface.OnClickListener { dialog, id ->
                    sendBtn.isEnabled = true
                    dialog.cancel()

                    if(isFinish) finish()
                })
        val alert = builder.create()
        alert.show()
    }

    // отвечает за нажатие на на кнопку назад
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * After a successful send the screen closes, because dialog is called with isFinish set to
     * true.
     */
    override fun success() {

            dialog(getString(R.string.support_ok_text),true)

    }

    /**
     * After a failed send the screen stays open with its text kept, so the user can tap send
     * again.
     */
    override fun error() {

        dialog("К сожалению, возникла ошибка. Мы уже работаем над исправлением", false)
    }
}

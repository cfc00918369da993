/*
 * Sets up a screen that fills in EIRC identifiers for cold and hot water meters. A journal request
 * is polled every five seconds, while a one-second countdown gives up after about thirty ticks.
 * When the newest journal event carries the EIRC readings text, or the user pastes that text and
 * taps the parse button, the text is split into items. Each item is parsed into a type, an id and
 * a reading, and the ids are handed out to the user's type 1 and type 2 meters for an adapter.
 * Save sends one field map per meter through EircRequests, whose callbacks report progress or
 * errors back here.
 */
package com.belvitix.monitoring.eircMasterSettings

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.monitoring.Api.CallBacks.JournalCallback
import com.belvitix.monitoring.Models.JournalModel.JournalData
import com.belvitix.monitoring.Models.MetersModel.Sensor
import com.belvitix.monitoring.Models.UserModel.CurrentUser
import com.belvitix.monitoring.R
import com.belvitix.monitoring.databinding.ActivityEircMasterBinding
import com.belvitix.monitoring.eircMasterSettings.adapter.EircMasterAdapter
import com.belvitix.monitoring.eircMasterSettings.api.EircRequestCallback
import com.belvitix.monitoring.eircMasterSettings.api.EircRequests
import com.belvitix.monitoring.eircMasterSettings.models.EircIdModel
import com.belvitix.monitoring.eircMasterSettings.models.EircMetersModel
import com.belvitix.monitoring.eircMasterSettings.models.EircModelToPost
import com.belvitix.monitoring.eircMasterSettings.utils.EircUtilits
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

class EircMasterActivity : AppCompatActivity(),
    EircRequestCallback,
    JournalCallback {

    private var binding: ActivityEircMasterBinding? = null
    private val view get() = binding!!
    private var observerList: Observer<EircMetersModel>? = null
    private lateinit var adapter: EircMasterAdapter
    /**
     * Written from the timer2 thread and read inside runOnUiThread; it grows by 4 per tick, so
     * after 25 ticks it reaches 100.
     */
    var progressCount = 0
    private lateinit var recyclerView: RecyclerView

    /**
     * Filled by getArrayFromResponse and used up by getEircNumber, which removes each id it
     * assigns, so it must be rebuilt before every matching pass.
     */
    private val eircIdsArray: ArrayList<EircIdModel> = ArrayList()
    private var allSensorsArray: ArrayList<Sensor> = ArrayList()
    private val allMetersArray: ArrayList<EircMetersModel> = ArrayList()
    private val eircUtils = EircUtilits()
    private val eircRequests = EircRequests()
    val timer = Timer()
    val timer2 = Timer()
    /**
     * Counts down once per timer2 tick; the give-up branch runs when it reaches 0, on the 30th
     * tick.
     */
    var timerstaySecondsCount = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEircMasterBinding.inflate(layoutInflater)
        setContentView(view.root)

        // Calling this before setUI is harmless because the first journal request fires only after
        // 5000 ms, by which time setUI has registered the callbacks.
        getJournal()
        setToolbar()
        setUI()
    }

    override fun onDestroy() {
        // Stops both timers so no journal requests or UI updates run after the activity is gone.
        timer.cancel()
        timer2.cancel()
        super.onDestroy()
    }

    private fun getJournal() {


        // Runs on the timer's own thread, so every view change is posted with runOnUiThread.
        timer2.schedule(object : TimerTask() {
            override fun run() {
                progressCount = progressCount + 4
                timerstaySecondsCount = timerstaySecondsCount - 1
                runOnUiThread {
                    view.eircProgress.setProgress(progressCount, true)
                    view.countText.text =
                        "Выполняем запрос в систему ЕИРЦ. Подождите. \nОсталось примерно $timerstaySecondsCount секунд."
                }
                // On timeout, both timers stop, the progress bar is hidden and only the button
                // that closes the screen is left.
                if (timerstaySecondsCount == 0) {
                    runOnUiThread {
                        timer.cancel()
                        timer2.cancel()
                        view.countText.text = "Настроить не удалось, воспользуйтесь ручным способом"
                        view.eircProgress.visibility = GONE
                        view.onDashboardBtn.visibility = VISIBLE
                    }
                }
            }
        }, 0, 1000)

        // The first request goes out after 5 s and then repeats every 5 s until
        // successJournalReceive sees the readings text or the countdown ends.
        timer.schedule(object : TimerTask() {
            override fun run() {
                eircRequests.getJournal(CurrentUser.getSid(),1,1,CurrentUser.getObject_id())
            }
        }, 5000, 5000)
    }

    private fun setUI() {
        eircRequests.registerEircCallback(this)
        eircRequests.registerJournalCallback(this)
        view.loadingPanel.visibility = VISIBLE

        view.parseEircId.setOnClickListener {
           try {
               // Any parse failure, such as a non-numeric reading or an empty item, surfaces as
               // one generic alert.
               getArrayFromResponse(view.parseStringEt.text.toString())
           } catch (e: Exception) {
               errorAlert(getString(R.string.check_entered_data))
           }
        }
        view.onDashboardBtn.setOnClickListener{
            finish()
        }
        view.tvLinkToEirc.setOnClickListener{
            eircAlert("Получены данные из ЕИРЦ о счетчиках, идентификаторах, последних переданных показаниях. Мастер настройки постарался их максимально точно сопоставить с теми устройствами, которые у вас есть в системе ACME и заполнил поля \"Идентификатор ЕИРЦ\". Компания ACME не несет ответственности за корректность указания идентификаторов. Обязательно проверьте корректность полученного результата и нажмите кнопку \"Сохранить\". Настоятельно рекомендуем после окончания процедуры, сделать тестовую отправку в меню \"Отправка\" и проверить результат в меню \"Журнал\".")
        }
        view.saveBtn.setOnClickListener {
            view.saveMeter.visibility = VISIBLE
            // One map per meter, in the current allMetersArray order, carrying the eircNum values
            // the adapter listener last copied back.
            val fieldsToUpdate: MutableList<Map<String, String>> = mutableListOf()
            var map: MutableMap<String, String>
            allMetersArray.forEachIndexed{index, element->
                map = mutableMapOf(
                    "sid" to CurrentUser.getSid(),
                    "id" to allMetersArray[index].meterId.toString(),
                    "name" to allMetersArray[index].meterName,
                    "sn" to allMetersArray[index].sn,
                    "eirc_num" to allMetersArray[index].eircNum,
                    "approve_dt" to (allMetersArray[index].approveDt ?: ""))
                fieldsToUpdate.add(map)
            }
            // Progress and completion come back through onSuccess, and failures through onError.
            eircRequests.editInputs(fieldsToUpdate)
        }
    }

    private fun errorAlert(text: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.attention)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(
                R.string.OK_button_text
            ) { dialog, _ ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.show()
    }

    private fun eircAlert (text: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.attention)
            .setMessage(text)
            .setCancelable(false)
            .setNegativeButton(
                R.string.setup_instruction
            ) { dialog, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.acme.example/katalog/")))
                dialog.cancel()
            }
            .setPositiveButton(
                R.string.OK_button_text
            ) { dialog, _ ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.show()
    }

    private fun getAllArrays() {
        allMetersArray.clear()
        // Only meters whose type number is 1 or 2 are kept, and each one takes the next free id of
        // its type from eircIdsArray in sensor iteration order.
        allSensorsArray = CurrentUser.getAllSensorsArray() //получаем весь массив счетчиков
        allSensorsArray.forEach { sensor ->
            sensor.meters.forEach {
                if (it.type.number == 1 || it.type.number == 2) {
                    val model = EircMetersModel(
                        it.sn,
                        it.type.number,
                        it.type.name,
                        getVals(it.vals),
                        it.getMeterName(),
                        it.getMeterId(),
                        it.getInput(),
                        getEircNumber(it.type.number, eircIdsArray),
                        it.approveDt,
                        it.unit,
                        sensor.sn,
                        sensor.name
                    )
                    allMetersArray.add(model)
                }
            } // счетчики
        }

        // The sort runs after the ids have been assigned, so it changes only the display order,
        // keyed by each meter's first value.
        allMetersArray.sortBy { e -> e.vals }
        val onSelectBrand: EircMasterAdapter.EircMasterAdapterViewHolder.Listener =
            object : EircMasterAdapter.EircMasterAdapterViewHolder.Listener {
                override fun getSelectedOrderList(list: ArrayList<EircModelToPost>) {
                    // Copies eircNum by index, which needs the adapter's list to have the same
                    // size and order as allMetersArray.
                    allMetersArray.forEachIndexed { index, _ ->
                        allMetersArray[index].eircNum = list[index].eircNum
                    }
                }
            }

        adapter = EircMasterAdapter(allMetersArray, onSelectBrand)
        recyclerView = view.recyclerView
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the first value of the list, or 0 when the list is empty.
     */
    private fun getVals(value: ArrayList<Float>): Float {
        var vals = 0.0f
        if (value.size != 0)
            vals = value[0]
        return vals
    }

    private fun setToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.eirc_master)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun getArrayFromResponse(responseText: String) {
        eircIdsArray.clear()
        // Strips the journal prefix, colons and newlines, so each comma-separated part holds one
        // item such as " ХВС [ID=123] 45".
        val unlistedString = responseText
            .replace("Получены показания из ЕИРЦ: ", "")
            .replace(":", "")
            .replace("\n", "")
        val stringList: List<String> = if (unlistedString.contains(",")) {
            unlistedString.split(",")
        } else {
            listOf(unlistedString)
        }
        println("happy $stringList")
        stringList.forEach {
            var line = it
            if (line.contains("нет данных")) {
                // Items reported without data get a reading of 0; otherwise the reading parse
                // would be left with an empty string and fail.
                line = line.replace("нет данных", "0")
            }
            val type = getTypeFromItem(line)
            val id = getEircIdFromItem(line)
            val reading = getReadingsFromItem(line, id)
            eircIdsArray.add(EircIdModel(type, id, reading))
        }
        // Sorting by reading happens before getAllArrays, so within one type the ids are assigned
        // in ascending reading order.
        eircIdsArray.sortBy { e -> e.readings }
        getAllArrays()
    }

    override fun successJournalReceive(journalData: JournalData?) {
        // Only the first journal event is checked; any other text leaves both timers running.
        val text  = (if (journalData != null) {
            journalData.events.firstOrNull()?.text ?: ""  } else {
            "" })
        if (text.contains("Получены показания из ЕИРЦ", ignoreCase = true)) {
            timer.cancel()
            timer2.cancel()
            view.loadingPanel.visibility = GONE
            // Puts the received text in the input field so the user can edit it and parse it
            // again.
            view.parseStringEt.setText(text)
            try {
                getArrayFromResponse(text)
            } catch (e: Exception) {
                errorAlert(getString(R.string.check_entered_data))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onSuccess(finish: Boolean, progressPercent: Int) {
        view.eircProgressSaveMeter.setProgress(progressPercent, true)
        if (finish) {
            // The flag is set before the activity closes, only once editInputs reports completion.
            CurrentUser.setNeedUpdateBalance(true)
            finish()
        }
    }

    override fun onError(text: String) {
        // Hides the save progress panel so the user can correct the data and save again.
        view.saveMeter.visibility = GONE
        errorAlert(text)
    }

    override fun exceptionJournalReceive(exception: String) {
    }

    private fun getType (number: Int) : String {
        // These labels must match the ones getTypeFromItem returns, because getEircNumber compares
        // them as plain strings.
        return when (number) {
            1 -> "ХВС"
            2 -> "ГВС"
            else -> ""
        }
    }

    // Takes the first id of the matching type and removes it so it is not assigned twice
    private fun getEircNumber (typeNumber : Int, eircIdsArray : ArrayList<EircIdModel>) : String{
        // Returns an empty string when no entry of the type is left, so extra meters of one type
        // get no id. Returning right after removeAt ends the loop before the list changes under
        // it.
        val type = getType (typeNumber)
        var eircId = ""
        eircIdsArray.forEachIndexed { index, it ->
            if (it.type == type) {
                eircId = it.eircId
                eircIdsArray.removeAt(index)
                return eircId
            }
        }
        return eircId
    }

    private fun getReadingsFromItem (value: String, eircId: String): Int {
            var parsedString = value
            // Traced for "ХВС [ID=123] 45": dropping letters leaves " [=123] 45", the literal
            // "[=123]" is removed, whitespace goes and "45" becomes 45.
            parsedString = parsedString.replace("/", "")
            parsedString = parsedString.filterNot { it.isLetter() }
            parsedString = parsedString.replace("[=$eircId]", "")
            parsedString = parsedString.filterNot { it.isWhitespace() }
            // Removing letters from a label like "(НОСИТЕЛЬ)" leaves "()", which would otherwise
            // break toInt.
            parsedString = parsedString.replace("()","")
            // Throws NumberFormatException on anything that is not a whole number; both callers
            // catch it and show an alert.
            return parsedString.toInt()
    }

    private fun getEircIdFromItem (value: String) : String{
        val pattern = Pattern.compile("\\[(.*?)\\]")
        var eircId = ""
        pattern.matcher(value).apply {
            // If an item has several bracket groups, the last one wins; an item without brackets
            // yields an empty id.
            while (find()) {
                eircId = group(1)
                    .replace("ID=","")
            }
        }
        return eircId
    }

    private fun getTypeFromItem (value: String) : String {
        var type = "no match"
        // For " ХВС [ID=123] 45" this gives " ХВС  ": digits are removed and the bracket text is
        // stripped, then dropLast(2) drops the two trailing spaces.
        var cleanedLine = value
            .filterNot { it.isDigit() }
            .replace("[ID=", "")
            .replace("]","")
            .dropLast(2)
        // first() throws on an empty string, which callers catch as bad input; a single leading
        // space from the comma split is dropped.
        if (cleanedLine.first().toString() == " ") {
            cleanedLine = cleanedLine.drop(1)
        }

        // Labels not listed keep "no match", which never equals a getType result, so those ids are
        // never assigned.
        when (cleanedLine) {
            "ГВС - ХОЛОДНАЯ ВОДА" -> {
                type = "ГВС"
            }
            "ХВС ДЛЯ ГВС" -> {
                type = "ГВС"
            }
            "ХОЛОДНОЕ" -> {
                type = "ХВС"
            }
            "ХОЛОДНОЕ В/С" -> {
                type = "ХВС"
            }
            "ГОРЯЧЕЕ" -> {
                type = "ГВС"
            }
            "ГОРЯЧЕЕ В/С(НОСИТЕЛЬ)" -> {
                type = "ГВС"
            }
            "ГВС" -> {
                type = "ГВС"
            }
            "ХВС" -> {
                type = "ХВС"
            }
            "ГОРЯЧЕЕ В/С (НОСИТЕЛЬ)" -> {
                type = "ГВС"
            }
            "ХОЛОДНОЕ ВОДОСНАБЖЕНИЕ"->{
                type = "ХВС"
            }
            "ГОРЯЧЕЕ В/С" -> {
                type = "ГВС"
            }
        }
        return type
    }

}

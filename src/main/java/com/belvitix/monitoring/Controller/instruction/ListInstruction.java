/*
 * Builds a fixed list of instruction entries when the screen opens and shows them in a
 * RecyclerView through InstructionAdapter. onCreate sets the layout first, then configures the
 * toolbar, then fills the list and attaches the adapter. That order matters because both helpers
 * look up views that exist only after setContentView has inflated the layout. All content is
 * hard-coded: one entry depends on the value of UniqueSettings.type, and six more are always
 * added, each built from an icon, a title, an HTML body, an embed URL, a caption and a final
 * string. The toolbar's up arrow goes through the ordinary back handling.
 */
package com.belvitix.monitoring.Controller.instruction;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Controller.instruction.adapter.InstructionAdapter;
import com.belvitix.monitoring.Controller.instruction.adapter.InstructionItem;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.UniqueSettings;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen that lists instruction entries; it holds its data in instance fields, so each new
 * instance, including one recreated after a configuration change, rebuilds the list from scratch.
 */
public class ListInstruction extends AppCompatActivity {

    /**
     * Starts empty and is appended to only in initUI, which runs once per onCreate, so entries are
     * not duplicated within one instance; holds 7 entries when the conditional first entry is
     * added and 6 otherwise.
     */
    private ArrayList<InstructionItem> instructionItems = new ArrayList<>();
    /**
     * Assigned only at the end of initUI, after every entry has been appended; it is null until
     * then.
     */
    private InstructionAdapter adapter;
    /**
     * Looked up in initUI; valid only after setContentView has run in onCreate.
     */
    private RecyclerView recyclerView;

    /**
     * The layout must be set before addToolbar and initUI, since both call findViewById and would
     * get null views from an activity with no content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_instruction);
        addToolbar();
        initUI();
    }

    /**
     * Turns the layout's toolbar into the action bar and enables the up arrow, whose press is
     * delivered to onSupportNavigateUp.
     */
    private void addToolbar() {

        // Returns null if the inflated layout has no view with this id, in which case the next
        // line throws a NullPointerException.
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is a literal string set on the toolbar itself before it becomes the action
        // bar.
        toolbar.setTitle("Инструкции");

        // After this call getSupportActionBar returns an action bar backed by this toolbar instead
        // of null.
        setSupportActionBar(toolbar);

        // requireNonNull fails fast with a NullPointerException if no support action bar exists;
        // the up indicator it enables routes presses to onSupportNavigateUp.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Not wrapped in requireNonNull because the previous line has already proved the action
        // bar is non-null.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Appends every entry in a fixed order and only then creates the adapter, so the adapter is
     * constructed over the complete list rather than a partly filled one.
     */
    private void initUI(){

        // The link to the technical documentation is shown in every build except the BELVITIX one
        if (UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX){
            // Unlike the later entries, this one leaves the third, fourth and fifth arguments
            // empty and fills only the last one with a URL; the later entries do the reverse and
            // leave the last argument empty. Example: when UniqueSettings.type equals the compared
            // TypeApp constant, this line is skipped and the list starts with the next entry,
            // giving 6 entries in total.
            instructionItems.add(new InstructionItem(R.drawable.ic_link,"Подключение произвольных устройств к контроллеру",
            "", "", "", "https://www.meters.example/support/techdocs/"));
        }

        // The third argument is HTML markup split across many literals joined with +; the tags
        // only form valid markup once the pieces are joined, so an edit must keep each <p> and <b>
        // opened and closed across the pieces. The fourth argument is an embed URL and the fifth
        // its caption, while the sixth stays empty.
        instructionItems.add(new InstructionItem(R.drawable.ic_art_track,
                "Подключение счетчиков газа к системе BELVITIX",
                "<p><b>Перед подключением и настройкой рекомендуем ознакомиться с видео-инструкцией!</b></p>" +
                        "<p><b>Контроллер должен быть полностью обесточен!</b></p>" +
                        "<p>Рассматриваются наиболее популярные счетчики газа от производителей: СЧЕТПРИБОР, БЕТАР, " +
                        "ELSTER. Счетчики других производителей подключаются похожим образом. Сверьтесь с инструкцией " +
                        "к счетчику</p>" +
                        "<p><b>Подключение счетчика СЧЕТПРИБОР</b></p>" +
                        "<p>1. Для подключения данного счетчика к контроллеру Belvitix Вам понадобится кабель " +
                        "импульсного интерефейса. Данный кабель приобретается отдельно. Разъем для подключения данного " +
                        "кабеля находится у счетчика под маленькой крышечкой.</p>" +
                        "<p>2. Откройте крышку контроллера используя плоский острый предмет, например, отвертку</p>" +
                        "<p>3. Освободите отверстие гермоввода любым острым тонким предметом, например, отверткой или " +
                        "авторучкой, заведите провода внутрь контроллера</p>" +
                        "<p>4. Подключите провода к интерфейсному модулю. Используйте для подключения одну из клеммных " +
                        "пар отмеченных цифрами. Вам понадобятся красная и черная жилы. Серая и желтая жилы не " +
                        "используются. <b>Соблюдайте полярность подключения!</b>. Красную жилу заводите в клемму с " +
                        "обозначением +, черную в клему с обозначением -. В некоторых случаях, вместо черного " +
                        "провода может использоваться зеленый.</p>" +
                        "<p><b>Подключение счетчика БЕТАР</b></p>" +
                        "<p>1. Откройте крышку контроллера используя плоский острый предмет, например, отвертку</p><p>2" +
                        ". Освободите отверстие гермоввода любым острым тонким предметом, например, отверткой или " +
                        "авторучкой, заведите провода внутрь контроллера</p>" +
                        "<p>3. Подключите провода к интерфейсному модулю. Используйте для подключения одну из клеммных " +
                        "пар отмеченных цифрами. Вам понадобятся красная и белая жилы. <b>Соблюдайте полярность " +
                        "подключения!</b>. Красную жилу заводите в клемму с обозначением +, белую в клему с " +
                        "обозначением -.</p>" +
                        "<p><b>Подключение счетчика ELSTER</b></p>" +
                        "<p>1. Для подключения данного счетчика к контроллеру Belvitix Вам понадобится датчик импульса. " +
                        "Установите и закрепите датчик импульса на счетчике</p><p>2. Откройте крышку контроллера " +
                        "используя плоский острый предмет, например, отвертку</p>" +
                        "<p>3. Освободите отверстие гермоввода любым острым тонким предметом, например, отверткой или " +
                        "авторучкой, заведите провода внутрь контроллера</p>" +
                        "<p>4. Подключите провода к интерфейсному модулю. Используйте для подключения одну из клеммных " +
                        "пар отмеченных цифрами. Вам понадобятся зеленая и коричневая жилы. Серая и желтая жилы " +
                        "используются для контроля остановки счетчика магнитом, для личного использования можно не " +
                        "подключать данные жилы. Полярность подключения соблюдать не обязательно, выход " +
                        "представляет собой обычный геркон.</p>" +
                        "<p>Подключение счетчика завершено</p>","https://www.youtube.com/embed/azYBtB3L5TU", "Инструкция по подключению счетчиков газа к системе BELVITIX", ""));

        // Follows the same six-argument layout as the previous entry: icon, title, HTML body,
        // embed URL, caption, empty final string; the caption is itself built from two joined
        // literals.
        instructionItems.add(new InstructionItem(R.drawable.ic_art_track,
                "Установка и активация счетчика воды с NB-IoT радиомодулем BELVITIX C1",
                "<p><b>Перед подключением и настройкой рекомендуем ознакомиться с видео-инструкцией!</b></p>" +
                        "<p>Счетчик BELVITIX C1 представляет из себя классический счетчик воды и соединенный с ним радиомодуль</p>" +
                        "<p>1. Убедитесь, что радиомодуль деактивирован. В этом случае, примерно, раз в 10 секунд " +
                        "будет моргать красный светодиод</p>" +
                        "<p>2. Активируйте радиомодуль. Для этого поднесите магнит к радиомодулю. Дождитесь пока не " +
                        "начнет мигать синий светодиод. Это означает, что контроллер пытается выйти на связь с сервером</p>" +
                        "<p>3. Установите счетчик в месте, где он не будет подвержен внешнему воздействию, напр. " +
                        "прямых солнечных лучей, дождя или снега</p>" +
                        "<p>4. После установки счетчика пролейте через него несколько литров воды, в процессе будет " +
                        "мигать заленый светодиод.</p>" +
                        "<p>5. Поднесите магнит к радиомодулю. Мигнет красный светодиод, после этого магнит можно " +
                        "убрать. Начался обмен данными с сервером. Убедитесь, что в личном кабинете данные " +
                        "изменились.</p><p>Подключение счетчика завершено</p>",
                "https://www.youtube.com/embed/pxGjpGruBAE", "Инструкция по установке и активации счетчика воды с " +
                "NB-IoT радиомодулем BELVITIX C1",
                ""));

        // The title, body and caption name the same devices separately, so renaming a device means
        // editing all three strings, because nothing ties them together in code.
        instructionItems.add(new InstructionItem(R.drawable.ic_art_track,
                "Подключение электросчетчика МЕРКУРИЙ 236 к контроллеру BELVITIX R4 и Belvitix R5",
                "<p><b>Перед подключением и настройкой рекомендуем ознакомиться с видео-инструкцией!</b></p>" +
                        "<p><b>Контроллер должен быть полностью обесточен!</b></p>" +
                        "<p>Снимите верхнюю крышку со счетчика. Сняв крышку вы увидите две пары входов. Вам нужна " +
                        "пара с обозначением <b>RS-485</b></p><p><b>Подключение Belvitix R4</b></p><p>Вам понадобятся " +
                        "желтая и зеленая жилы</p><p>Установите резистор, из комплекта поставки, во входы 15 и 16. " +
                        "Установите, вместе с резистором, провода в эти же самые входы. Соблюдайте полярность! Желтый " +
                        "провод заводите в клему А (15), зеленый провод заводите в клему B (16). </p>" +
                        "<p><b>Подключение Belvitix R5</b></p><p>Для подключения контроллера к счетчику Вам понадобится" +
                        " приобрести отдельно двужильный кабель</p><p>Установите резистор, из комплекта поставки, во " +
                        "входы 15 и 16. Установите, вместе с резистором, провода в эти же самые входы. " +
                        "Обязательно запомните полярность подключения, это очень важно! </p>" +
                        "<p>Заведите провода внутрь контроллера и подключите их к интерфейсному модулю. Используйте " +
                        "входы с обозначением RS485 ИНТ. Соблюдайте полярность подключения. Вход А на счетчике " +
                        "подключайте к входу А на контроллере!</p><p>Подключение счетчика завершено</p>",
                "https://www.youtube.com/embed/1nGI9XO6W18", "Инструкция по подключению электросчетчика МЕРКУРИЙ " +
                "236 к контроллеру BELVITIX R4 и BELVITIX R5",
                ""));

        // Same argument layout as the entries above; the terminal numbers quoted in the body
        // appear only in this string and are checked nowhere in code.
        instructionItems.add(new InstructionItem(R.drawable.ic_art_track,
                "Подключение электросчетчика МЕРКУРИЙ 206 к контроллеру BELVITIX R4 и Belvitix R5",
                "<p><b>Перед подключением и настройкой рекомендуем ознакомиться с видео-инструкцией!</b></p>" +
                        "<p><b>Контроллер должен быть полностью обесточен!</b></p>" +
                        "<p>Снимите верхнюю крышку со счетчика. Сняв крышку вы увидите две пары входов. Вам нужны " +
                        "входы 8 и 9. К ним и будет осуществляться подключение</p>" +
                        "<p><b>Подключение Belvitix R4</b></p><p>Вам понадобятся желтая и зеленая жилы</p>" +
                        "<p>Установите резистор, из комплекта поставки, во входы 8 и 9. Установите, вместе с " +
                        "резистором, провода в эти же самые входы. Соблюдайте полярность! Желтый провод заводите в " +
                        "клему А (9), зеленый провод заводите в клему B (10). </p><p><b>Подключение Belvitix R5</b></p>" +
                        "<p>Для подключения контроллера к счетчику Вам понадобится приобрести отдельно двужильный " +
                        "кабель</p><p>Установите резистор, из комплекта поставки, во входы 8 и 9. Установите, вместе " +
                        "с резистором, провода в эти же самые входы. Обязательно запомните полярность подключения, это" +
                        " очень важно! </p><p>Заведите провода внутрь контроллера и подключите их к интерфейсному модулю. " +
                        "Используйте входы с обозначением RS485 ИНТ. Соблюдайте полярность подключения. Вход А на " +
                        "счетчике подключайте к входу А на контроллере!</p><p>Подключение счетчика завершено</p>",
                "https://www.youtube.com/embed/JDp151iZHEU", "Инструкция по подключению электросчетчика МЕРКУРИЙ 206 " +
                "к контроллеру BELVITIX R4 и Belvitix R5",
                ""));

        // Same argument layout as the entries above; the body reuses the paragraph structure of
        // the two previous entries, so a structural change to one body does not carry over to the
        // others.
        instructionItems.add(new InstructionItem(R.drawable.ic_art_track,
                "Подключение счётчика электроэнергии Энергомера СЕ102М к контроллеру BELVITIX R4 и BELVITIX R5",
                "<p><b>Перед подключением и настройкой рекомендуем ознакомиться с видео-инструкцией!</b></p>" +
                        "<p><b>Контроллер должен быть полностью обесточен!</b></p>" +
                        "<p>Снимите верхнюю крышку со счетчика. Сняв крышку вы увидите две пары входов. Вам нужны входы 8 и 9. К ним и будет осуществляться подключение</p>" +
                        "<p><b>Подключение Belvitix R4</b></p><p>Вам понадобятся желтая и зеленая жилы</p>" +
                        "<p>Установите резистор, из комплекта поставки, во входы 9 и 10. Установите, вместе " +
                        "с резистором, провода в эти же самые входы. Соблюдайте полярность! Желтый провод заводите в " +
                        "клему А (8), зеленый провод заводите в клему B (9). </p><p><b>Подключение Belvitix R5</b></p>" +
                        "<p>Для подключения контроллера к счетчику Вам понадобится приобрести отдельно двужильный " +
                        "кабель</p><p>Установите резистор, из комплекта поставки, во входы 9 и 10. Установите, вместе" +
                        " с резистором, провода в эти же самые входы. Обязательно запомните полярность подключения, " +
                        "это очень важно! </p><p>Заведите провода внутрь контроллера и подключите их к интерфейсному " +
                        "модулю. Используйте входы с обозначением RS485 ИНТ. Соблюдайте полярность подключения. Вход А " +
                        "на счетчике подключайте к входу А на контроллере!</p><p>Подключение счетчика завершено</p>",
                "https://www.youtube.com/embed/-hbyswJjSPs", "Инструкция по подключению электросчётчика " +
                "электроэнергии Энергомера СЕ102М к контроллеру BELVITIX R4 и BELVITIX R5",
                ""));

        // A closing tag is split across two literals here ("<" then "/p>"); joined, they still
        // make a normal </p>, so the rendered markup is unaffected.
        instructionItems.add(new InstructionItem(R.drawable.ic_art_track,
                "Подключение электросчетчика ABB E31 к контроллеру BELVITIX R4 и Belvitix R5",
                "<p><b>Перед подключением и настройкой рекомендуем ознакомиться с видео-инструкцией!</b></p><p><b>Контроллер должен быть полностью обесточен!</b></p>" +
                        "<p>Снимите нижнюю крышку со счетчика, используя винт. Рекомендуем делать это до ввода " +
                        "счетчика в эксплуатацию. В противном случае Вам понадобится вызвать представителя энергосбыта. " +
                        "Сняв крышку вы увидите две пары входов. Вам нужны входы 9 и 10. К ним и будет осуществляться " +
                        "подключение</p><p><b>Подключение Belvitix R4</b></p><p>Вам понадобятся желтая и зеленая жилы<" +
                        "/p>" +
                        "<p>Установите резистор, из комплекта поставки, во входы 9 и 10. Установите, вместе с " +
                        "резистором, провода в эти же самые входы. Соблюдайте полярность! Желтый провод заводите в " +
                        "клему А (9), зеленый провод заводите в клему B (10). </p><p><b>Подключение Belvitix R5</b></p>" +
                        "<p>Для подключения контроллера к счетчику Вам понадобится приобрести отдельно двужильный " +
                        "кабель</p><p>Установите резистор, из комплекта поставки, во входы 9 и 10. Установите, " +
                        "вместе с резистором, провода в эти же самые входы. Обязательно запомните полярность " +
                        "подключения, это очень важно! </p><p>Заведите провода внутрь контроллера и подключите их к " +
                        "интерфейсному модулю. Используйте входы с обозначением RS485 ИНТ. Соблюдайте полярность " +
                        "подключения. Вход А на счетчике подключайте к входу А на контроллере!</p><p>Подключение " +
                        "счетчика завершено</p>",
                "https://www.youtube.com/embed/8u91ANUvydA", "Инструкция по подключению электросчётчика электроэнергии " +
                "ABB E31 к контроллеру BELVITIX R4 и Belvitix R5",
                ""));

        // Created with this activity as context and the fully populated list; it exists only after
        // every entry has been appended above.
        adapter = new InstructionAdapter(this, instructionItems);
        // Found in the layout set in onCreate; a missing id would make the next line throw a
        // NullPointerException.
        recyclerView = findViewById(R.id.recyclerViewDetailInstruction);
        // The RecyclerView shows items only once a LayoutManager is attached to it as well as this
        // adapter.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Invoked when the toolbar's up arrow, enabled in addToolbar, is pressed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Treats up exactly like back, so the screen closes the same way as with the system back
        // button instead of navigating to a declared parent.
        onBackPressed();
        // Returning true reports that the up navigation was handled here.
        return true;
    }
}

/*
 * Gson binds one entry of the errors list in GetSensorAddRootModel. name is a single string, while
 * sn, add_lic and the eighteen name_N fields are string lists keyed exactly as the reply spells
 * them. The Java fields keep the JSON spelling, so each getter and setter name carries the
 * underscore too. Getters return the stored list itself, and setters store the given list without
 * copying.
 */
package com.belvitix.monitoring.Models.GetSensorModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error entry of the sensor-add replies. Each list holds the messages for the request field of
 * the same name (name_1..name_18 are the input names) and is null when that field has none.
 */
public class GetSensorAddError {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * sn and add_lic are lists, not strings; a reply that sends either as a bare string instead of
     * an array makes Gson throw JsonSyntaxException, and the whole reply is lost.
     */
    @SerializedName("sn")
    @Expose
    private List<String> sn;
    @SerializedName("add_lic")
    @Expose
    private List<String> add_lic;
    /**
     * The name_N fields run from name_1 to name_18 with no gaps. Gson ignores unknown keys, so a
     * key such as name_19 is dropped without notice.
     */
    @SerializedName("name_1")
    @Expose
    private List<String> name_1;
    @SerializedName("name_2")
    @Expose
    private List<String> name_2;
    @SerializedName("name_3")
    @Expose
    private List<String> name_3;
    @SerializedName("name_4")
    @Expose
    private List<String> name_4;
    @SerializedName("name_5")
    @Expose
    private List<String> name_5;
    @SerializedName("name_6")
    @Expose
    private List<String> name_6;
    @SerializedName("name_7")
    @Expose
    private List<String> name_7;
    @SerializedName("name_8")
    @Expose
    private List<String> name_8;
    @SerializedName("name_9")
    @Expose
    private List<String> name_9;
    @SerializedName("name_10")
    @Expose
    private List<String> name_10;
    @SerializedName("name_11")
    @Expose
    private List<String> name_11;
    @SerializedName("name_12")
    @Expose
    private List<String> name_12;
    @SerializedName("name_13")
    @Expose
    private List<String> name_13;
    @SerializedName("name_14")
    @Expose
    private List<String> name_14;
    @SerializedName("name_15")
    @Expose
    private List<String> name_15;
    @SerializedName("name_16")
    @Expose
    private List<String> name_16;
    @SerializedName("name_17")
    @Expose
    private List<String> name_17;
    /**
     * Adding another input means a new field with its own SerializedName plus a getter and setter,
     * since nothing here derives the keys from a number.
     */
    @SerializedName("name_18")
    @Expose
    private List<String> name_18;

    /**
     * name is the only scalar; every other member is a list, so code that shows a message has to
     * pick the list for the failing field and read its elements.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getSn() {
        return sn;
    }

    public void setSn(List<String> sn) {
        this.sn = sn;
    }

    public List<String> getAdd_lic() {
        return add_lic;
    }

    public void setAdd_lic(List<String> add_lic) {
        this.add_lic = add_lic;
    }

    /**
     * Each getter returns null rather than an empty list when the reply did not name that input,
     * so callers test for null before calling size or get(0).
     */
    public List<String> getName_1() {
        return name_1;
    }

    public void setName_1(List<String> name_1) {
        this.name_1 = name_1;
    }

    public List<String> getName_2() {
        return name_2;
    }

    public void setName_2(List<String> name_2) {
        this.name_2 = name_2;
    }

    public List<String> getName_3() {
        return name_3;
    }

    public void setName_3(List<String> name_3) {
        this.name_3 = name_3;
    }

    public List<String> getName_4() {
        return name_4;
    }

    public void setName_4(List<String> name_4) {
        this.name_4 = name_4;
    }

    public List<String> getName_5() {
        return name_5;
    }

    public void setName_5(List<String> name_5) {
        this.name_5 = name_5;
    }

    public List<String> getName_6() {
        return name_6;
    }

    public void setName_6(List<String> name_6) {
        this.name_6 = name_6;
    }

    public List<String> getName_7() {
        return name_7;
    }

    public void setName_7(List<String> name_7) {
        this.name_7 = name_7;
    }

    public List<String> getName_8() {
        return name_8;
    }

    public void setName_8(List<String> name_8) {
        this.name_8 = name_8;
    }

    public List<String> getName_9() {
        return name_9;
    }

    public void setName_9(List<String> name_9) {
        this.name_9 = name_9;
    }

    public List<String> getName_10() {
        return name_10;
    }

    public void setName_10(List<String> name_10) {
        this.name_10 = name_10;
    }

    public List<String> getName_11() {
        return name_11;
    }

    public void setName_11(List<String> name_11) {
        this.name_11 = name_11;
    }

    public List<String> getName_12() {
        return name_12;
    }

    public void setName_12(List<String> name_12) {
        this.name_12 = name_12;
    }

    public List<String> getName_13() {
        return name_13;
    }

    public void setName_13(List<String> name_13) {
        this.name_13 = name_13;
    }

    public List<String> getName_14() {
        return name_14;
    }

    public void setName_14(List<String> name_14) {
        this.name_14 = name_14;
    }

    public List<String> getName_15() {
        return name_15;
    }

    public void setName_15(List<String> name_15) {
        this.name_15 = name_15;
    }

    public List<String> getName_16() {
        return name_16;
    }

    public void setName_16(List<String> name_16) {
        this.name_16 = name_16;
    }

    public List<String> getName_17() {
        return name_17;
    }

    public void setName_17(List<String> name_17) {
        this.name_17 = name_17;
    }

    /**
     * No method returns the name_N lists by index, so each one is reached through its own getter.
     */
    public List<String> getName_18() {
        return name_18;
    }

    public void setName_18(List<String> name_18) {
        this.name_18 = name_18;
    }

}

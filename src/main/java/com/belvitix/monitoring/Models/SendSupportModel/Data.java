/*
 * Empty type that receives the data key, so Gson keeps none of its contents.
 */
package com.belvitix.monitoring.Models.SendSupportModel;

public class Data {

}

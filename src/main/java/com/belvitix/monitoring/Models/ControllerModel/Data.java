/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.belvitix.monitoring.Models.ControllerModel;

public class Data {
}

/*
 * Empty package-private type, so Gson ignores every key of a JSON object mapped here.
 */
package com.belvitix.monitoring.Models.RegistrationModel;

class RegisterData {

}

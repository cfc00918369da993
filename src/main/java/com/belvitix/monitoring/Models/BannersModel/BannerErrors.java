package com.belvitix.monitoring.Models.BannersModel;

/**
 * Error entry of the banner replies. No member of it is read.
 */
public class BannerErrors {

}

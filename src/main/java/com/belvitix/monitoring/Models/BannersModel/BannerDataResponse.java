package com.belvitix.monitoring.Models.BannersModel;

/**
 * Data of the banner click/close reply. No member of it is read.
 */
public class BannerDataResponse {

}

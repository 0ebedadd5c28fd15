package com.milato.ddmall.entity;

import java.io.Serializable;

/**
 * Announcement reply; kept by SharedHomeDataUtils, no field of it is read.
 */
public class NoticeHomeEntity implements Serializable {
}

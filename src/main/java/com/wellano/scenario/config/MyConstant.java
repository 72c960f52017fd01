/*
 * Shared string constants: the backend base URL and the key names for position, type, video and
 * music values.
 */
package com.wellano.scenario.config;

public interface MyConstant {
    /**
     * Same value as Constants.BASE_URL, so changing the host needs both edited.
     */
    String BASE_URL = "https://app.backend.example/";
    String CURRENT_POSITION = "current_position";
    String TYPE_POSITION = "type_position";
    String VIDEO_3_BEAN = "video_3";
    String VIDEO_BEAN = "video_bean";
    String MUSIC_BENA = "music_bean";
    String VIDEO_URL = "video_url";
    String VIDEO_TITLE = "video_title";
    String VIDEO_ID="video_id";

}

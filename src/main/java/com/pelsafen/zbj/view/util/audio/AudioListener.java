/*
 * Callback for recorder readiness and for finished recordings.
 */
package com.pelsafen.zbj.view.util.audio;

public interface AudioListener {

    /**
     * 已做好准备
     */
    void wellPrepared();

    void onFinish(float seconds, String filePath);//录音结束，文件保存的地址
}

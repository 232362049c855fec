/*
 * Runs a cloud Mandarin dictation session with iFlytek and picks phone numbers out of the
 * recognized words. iflyInit creates a recognizer, stores it in a static field, sets JSON output,
 * the cloud engine, zh_cn, silence timeouts and punctuation, and then starts listening right away.
 * setIflySpeechListener calls it with a listener that posts EventBus messages on start, end and
 * error. For each result, that listener parses the JSON into IflySpeechBean and hands every word
 * that PhoneUtils accepts to the caller. Each call creates a new recognizer and replaces the
 * static reference.
 */
package com.prisalin.honeypot.courier.widget.iflyspeech;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.prisalin.honeypot.courier.utils.PhoneUtils;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

public class IflySpeechManage {
    private static final String THIS_FILE = "IflySpeechManage";

    private static SpeechRecognizer mSpeechRecognizer;

    public static void iflyInit(Context context, InitListener mInitListener, RecognizerListener recognizerListener) {
        // When createRecognizer returns null, nothing is configured or started and no callbacks
        // follow.
        mSpeechRecognizer = SpeechRecognizer.createRecognizer(context, mInitListener);

        if (mSpeechRecognizer != null) {
            //设置识别引擎：云
            String mEngineType = "cloud";
            // Null cloud_grammar and subject leave the engine in free dictation with no grammar or
            // domain.
            mSpeechRecognizer.setParameter("cloud_grammar", null);
            // 设置领域
            mSpeechRecognizer.setParameter("subject", null);
            // 设置返回结果格式：json
            mSpeechRecognizer.setParameter("result_type", "json");
            //设置引擎类型
            mSpeechRecognizer.setParameter("engine_type", mEngineType);
            // 设置语言
            mSpeechRecognizer.setParameter("language", "zh_cn");
            // 设置语言区域,有四川话、粤语和普通话（默认，填mandarin）可选
            mSpeechRecognizer.setParameter("accent", "mandarin");
            //设置语音前端点:静音超时时间，人可设置的最大静音时间,单位ms
            mSpeechRecognizer.setParameter("vad_bos", "2000");
            //设置语音后端点:后端点静音检测时间，指在静音检测到设置的时间会自动结束录音
            mSpeechRecognizer.setParameter("vad_eos", "1500");
            //设置标点符号:默认是1（有标点）
            mSpeechRecognizer.setParameter("asr_ptt", "1");

            // Listening begins inside iflyInit, so there is no separate start step; callbacks flow
            // to recognizerListener from here on.
            mSpeechRecognizer.startListening(recognizerListener);
        }
    }

    public static void setIflySpeechListener(Context context, IflyRecognizerListener iflyRecognizerListener) {
        // The init callback ignores its status code.
        iflyInit(context, code -> {
        }, new RecognizerListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {

            }

            @Override
            public void onBeginOfSpeech() {
                // The codes 1044, 1046 and 1048 let EventBus subscribers tell start, end and error
                // apart; each is posted with a text payload.
                EventBusUtil.post(new EventMessage<>(1044, "讯飞语音识别开始"));
            }

            @Override
            public void onEndOfSpeech() {
                EventBusUtil.post(new EventMessage<>(1046, "讯飞语音识别结束"));
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                String json = recognizerResult.getResultString();
                IflySpeechBean iflySpeechBean = GsonUtils.json2Bean(json, IflySpeechBean.class);
                // Each candidate in each segment is checked, so one result with several matching
                // words triggers the callback several times.
                for (IflySpeechBean.WsInfo wsInfo : iflySpeechBean.ws) {
                    for (IflySpeechBean.WsInfo.CwInfo cwInfo : wsInfo.cw) {
                        // The value returned by checkPhoneNumber is only tested for emptiness; the
                        // raw word, not the returned value, is what the caller receives.
                        String number = PhoneUtils.checkPhoneNumber(cwInfo.w);
                        if (!StringUtils.isStringEmpty(number)) {
                            iflyRecognizerListener.iflyRecognizer(cwInfo.w);
                        }
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                EventBusUtil.post(new EventMessage<>(1048, speechError.getErrorDescription()));
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    /**
     * Called once for each recognized word that passes the phone-number check.
     */
    public interface IflyRecognizerListener {
        void iflyRecognizer(String recognizer);
    }
}

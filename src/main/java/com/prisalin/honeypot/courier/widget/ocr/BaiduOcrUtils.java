/*
 * Wraps the Baidu OCR SDK to recognize numbers in an image file. initAccessTokenWithAkSk requests
 * an access token and, on success, sets a static flag; baiduOcr checks that flag and does nothing
 * until it is set. Recognition runs through the SDK's asynchronous callbacks, which hand the
 * parsed result, or null on error, to the caller's listener.
 */
package com.prisalin.honeypot.courier.widget.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.customcamera.OcrReturnBean;

import java.io.File;

/**
 * 百度OCR工具类
 */
public class BaiduOcrUtils {
    /**
     * Shared by both methods; once set to true it is never reset.
     */
    private static boolean hasGotToken = false;

    public interface BaiduOcrListenerNumber{
        void ocrNumber(OcrReturnBean ocrReturnBean);
    }
    public static void baiduOcr(Context context,File idCard,BaiduOcrListenerNumber baiduOcrListenerNumber){
        // Without a token the method returns without calling the listener, so the caller gets no
        // callback at all.
        if(!hasGotToken){
            return;
        }
        GeneralBasicParams generalBasicParams = new GeneralBasicParams();
        generalBasicParams.setDetectDirection(true);
        generalBasicParams.setImageFile(idCard);

        OcrRequestParams ocrRequestParams = new OcrRequestParams();
        ocrRequestParams.setImageFile(idCard);
        OCR.getInstance(context).recognizeNumbers(ocrRequestParams,new OnResultListener<OcrResponseResult>(){
            @Override
            public void onResult(OcrResponseResult result) {
                // The SDK's raw JSON response is converted to an OcrReturnBean and passed on.
                OcrReturnBean ocrReturnBean = GsonUtils.json2Bean(result.getJsonRes(),OcrReturnBean.class);
                baiduOcrListenerNumber.ocrNumber(ocrReturnBean);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // On failure the listener receives null, so it must handle a null bean.
                baiduOcrListenerNumber.ocrNumber(null);
            }

        });
    }

    public static void initAccessTokenWithAkSk(final Context mContext) {
        OCR.getInstance(mContext).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // The flag stays false after this, so later baiduOcr calls return silently.
                ToastUtil.show(mContext,"AK，SK方式获取token失败",0);
            }
        },mContext.getApplicationContext(),"YOUR_API_KEY","YOUR_SECRET_KEY");

    }
}

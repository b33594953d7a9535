/*
 * Declares the Retrofit calls of the app API. Each call posts a string body to a path from Url and
 * returns an RxJava Observable of a BaseResponse that wraps a list.
 */
package com.peltenor.project.okhttp;

import com.peltenor.project.ui.bean.CommonBean;
import com.peltenor.project.ui.bean.QupuBean;

import java.util.List;

import io.reactivex.Observable;
import ps.center.library.http.base.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app API; each call posts the encoded request string.
 */
public interface Apis {

    /**
     * The response list holds QupuBean items, unlike the other two calls, which both return
     * CommonBean lists.
     */
    @POST(Url.byPianoMaterialList)
    Observable<BaseResponse<List<QupuBean>>> byPianoMaterialList(@Body String data);

    /**
     * The method name differs from its path: it posts to Url.getMaterialList.
     */
    @POST(Url.getMaterialList)
    Observable<BaseResponse<List<CommonBean>>> getCommonBeanList(@Body String data);

    @POST(Url.getDubberList)
    Observable<BaseResponse<List<CommonBean>>> getDubberList(@Body String data);
}

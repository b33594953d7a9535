package com.elvazo.litead.request.bodys;

/**
 * The location part of an ad request; sent empty.
 */
public class GeoBody {
}

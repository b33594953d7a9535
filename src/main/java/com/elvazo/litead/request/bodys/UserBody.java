package com.elvazo.litead.request.bodys;

/**
 * The user part of an ad request; sent empty.
 */
public class UserBody {
}

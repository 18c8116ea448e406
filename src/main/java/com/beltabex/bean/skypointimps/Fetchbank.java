/*
 * Empty payload; Gson serializes an instance as {} under RequestInput's "fetchbank" key.
 */
package com.beltabex.bean.skypointimps;

public class Fetchbank {

}

/*
 * Shared constants for one SOAP service: its namespace, endpoint address, action prefix, user
 * name, key and a timeout of 10000.
 */
package com.torlavan.diyanet.kurban.data;

public class URLConstraints {

    public static final String NAMESPACE = "http://tempuri.org/";
    public static final String URL = "http://prayertimes.example/wsNamazVakti.svc";
    public static final String SOAP_ACTION_URL = "http://tempuri.org/IwsNamazVakti/";
    public static final String USERNAME = "namazuser";
    public static final String DIYANET_KEY = "YOUR_API_KEY";
    public static final int TIMEOUT = 10000;
}

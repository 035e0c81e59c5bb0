/*
 * Declares an empty response type with no fields or methods.
 */
package com.torlavan.diyanet.kurban.data.model;

public class UserKeyResponse {
}

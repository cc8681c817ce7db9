/*
 * Declares a type with no fields or methods.
 */
package com.pelravex.hatcapp.Bean;

public class UserBean {
}

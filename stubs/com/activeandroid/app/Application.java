// Stand-in for ActiveAndroid's Application, which no registry here serves: a plain android.app.Application.
package com.activeandroid.app;

/**
 * Unlike ActiveAndroid's Application, this stub sets up no database in onCreate.
 */
public class Application extends android.app.Application {
}

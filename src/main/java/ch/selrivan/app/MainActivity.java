/*
 * Launches the app's main screen entirely through Capacitor's BridgeActivity, adding no behavior
 * of its own.
 */
package ch.selrivan.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}

package com.lormelio.app;

import com.getcapacitor.BridgeActivity;

/**
 * Main activity hosting the Capacitor bridge.
 */
public class MainActivity extends BridgeActivity {}

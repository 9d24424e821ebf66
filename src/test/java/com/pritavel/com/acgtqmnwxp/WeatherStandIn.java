package com.pritavel.com.acgtqmnwxp;

import java.io.IOException;

/**
 * Test helper: points the app's weather setting at the weather service's stand-in
 * (stubs/weather), and lets Retrofit deliver answers on the main thread as it does on a device:
 * it picks its Android platform by the VM's name, which Robolectric's JVM does not carry.
 */
public final class WeatherStandIn {
    private WeatherStandIn() {
    }

    public static void start() throws IOException, ClassNotFoundException {
        System.setProperty("weather.url", weather.WeatherServer.start());
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Initialising the class here fixes Retrofit's platform choice while the VM name reads
            // Dalvik, so this has to run before anything else loads retrofit2.Platform.
            Class.forName("retrofit2.Platform", true, WeatherStandIn.class.getClassLoader());
        } finally {
            // The real name comes back even if loading the class fails.
            System.setProperty("java.vm.name", vm);
        }
    }
}

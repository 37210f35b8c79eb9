package com.hk.garbelix.jobs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Packages bought for a simulated camera: only tests put them there, the shipped data has none in
 * use. Closing one takes it back, since the stand-in's data outlives a test.
 */
final class Packages {
    interface Bought extends AutoCloseable {
        @Override
        void close();
    }

    private Packages() {
    }

    /** A cloud storage package in use from last year to next year. */
    static Bought cloud(String deviceId, int packageId) {
        JsonObject cloud = new JsonObject();
        cloud.addProperty("status", "IN_USE");
        cloud.addProperty("packageId", packageId);
        cloud.addProperty("buyTime", LocalDate.now().minusYears(1) + " 00:00:00");
        cloud.addProperty("expireTime", LocalDate.now().plusYears(1) + " 23:59:59");
        JsonArray packages = LiveViewJobs.camera(deviceId).getAsJsonArray("cloudPackages");
        packages.add(cloud);
        return () -> packages.remove(cloud);
    }

    /** The 4G data plan with the given KB left. */
    static Bought traffic(String deviceId, int remain) {
        JsonObject plan = LiveViewJobs.camera(deviceId).getAsJsonObject("package4G");
        JsonElement before = plan.get("remain");
        plan.addProperty("remain", remain);
        return () -> plan.add("remain", before);
    }
}

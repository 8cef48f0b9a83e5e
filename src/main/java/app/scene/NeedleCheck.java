/*
 * Defines the needle checks: fixed lists of NeedleCheckSpec entries, each pairing a Resolver with
 * the flag it reads, the value recorded for that flag, the ConfigClient method name it exercises
 * and an optional MDCGetPolicy. FetchStage picks one list and a delay, and a NeedleCheck instance
 * carries that stage together with a ConfigClient, the type every Resolver reads from. The lists
 * are static and built once when the class initializes, so every instance of a stage shares the
 * same specs.
 */
package app.scene;

import android.content.Context;

import com.lorletix.deviceconfigclient.MDCGetPolicy;

import java.util.Arrays;
import java.util.List;

/**
 * The on-init list holds five specs, all without a policy: boolean_1 with true, boolean_1_false
 * with false, long_1 with 1L, double_1 with 0.1 and string_1 with "some string 1". The after-fetch
 * list holds thirteen: the same five shapes with suffix _2, four device reads with suffix _3 and
 * four server reads with suffix _4 carrying serverPolicy. Recorded values follow the suffix, so _3
 * pairs with 3L, 0.3 and "some string 3". A spec's flag name must match the string hard-coded in
 * its Resolver, and Arrays.asList gives fixed-size lists, so adding at runtime throws.
 */
public final class NeedleCheck extends AsyncWorker {
    public static final String __redex_internal_original_name = "NeedleCheck";

    /**
     * The ConfigClient given at construction; every Resolver in the spec lists takes a
     * ConfigClient to read from.
     */
    public final ConfigClient config;
    /**
     * Selects which list applies: stage.checks is onInitChecks or afterFetchChecks, and
     * stage.delayMillis is 0 or 10000.
     */
    public final FetchStage stage;

    /**
     * One shared instance built with ServerValueMode.ANY_SERVER_VALUE_OK: the four server specs
     * store it, and ServerBooleanFetcher, ServerLongFetcher and ServerStringFetcher pass this same
     * object to ConfigClient.fetchServer, so a spec's recorded policy and its actual fetch stay in
     * step.
     */
    public static final MDCGetPolicy serverPolicy =
            new MDCGetPolicy(ServerValueMode.ANY_SERVER_VALUE_OK, Integer.valueOf(1000));
    // Checks used by FetchStage.ON_INIT
    public static final List onInitChecks =
            Arrays.asList(
                    new NeedleCheckSpec[] {
                        new NeedleCheckSpec(
                                null,
                                new BooleanFetcher1(),
                                ObjectFactory.booleanTrue(),
                                "getBoolean",
                                "mdcc_needle_check:boolean_1"),
                        new NeedleCheckSpec(
                                null,
                                new BooleanFalseFetcher1(),
                                ObjectFactory.booleanFalse(),
                                "getBoolean",
                                "mdcc_needle_check:boolean_1_false"),
                        new NeedleCheckSpec(
                                null,
                                new LongFetcher1(),
                                1L,
                                "getLong",
                                "mdcc_needle_check:long_1"),
                        new NeedleCheckSpec(
                                null,
                                new DoubleFetcher1(),
                                0.1,
                                "getDouble",
                                "mdcc_needle_check:double_1"),
                        new NeedleCheckSpec(
                                null,
                                new StringFetcher1(),
                                "some string 1",
                                "getString",
                                "mdcc_needle_check:string_1")
                    });
    // Checks used by FetchStage.AFTER_FETCH
    public static final List afterFetchChecks =
            Arrays.asList(
                    new NeedleCheckSpec[] {
                        new NeedleCheckSpec(
                                null,
                                new BooleanFetcher2(),
                                ObjectFactory.booleanTrue(),
                                "getBoolean",
                                "mdcc_needle_check:boolean_2"),
                        new NeedleCheckSpec(
                                null,
                                new BooleanFalseFetcher2(),
                                ObjectFactory.booleanFalse(),
                                "getBoolean",
                                "mdcc_needle_check:boolean_2_false"),
                        new NeedleCheckSpec(
                                null,
                                new LongFetcher2(),
                                2L,
                                "getLong",
                                "mdcc_needle_check:long_2"),
                        new NeedleCheckSpec(
                                null,
                                new DoubleFetcher2(),
                                0.2,
                                "getDouble",
                                "mdcc_needle_check:double_2"),
                        new NeedleCheckSpec(
                                null,
                                new StringFetcher2(),
                                "some string 2",
                                "getString",
                                "mdcc_needle_check:string_2"),
                        new NeedleCheckSpec(
                                null,
                                new DeviceBooleanFetcher(),
                                ObjectFactory.booleanTrue(),
                                "getDeviceBoolean",
                                "mdcc_needle_check:boolean_3"),
                        new NeedleCheckSpec(
                                null,
                                new DeviceLongFetcher(),
                                3L,
                                "getDeviceLong",
                                "mdcc_needle_check:long_3"),
                        new NeedleCheckSpec(
                                null,
                                new DeviceDoubleFetcher(),
                                0.3,
                                "getDeviceDouble",
                                "mdcc_needle_check:double_3"),
                        new NeedleCheckSpec(
                                null,
                                new DeviceStringFetcher(),
                                "some string 3",
                                "getDeviceString",
                                "mdcc_needle_check:string_3"),
                        new NeedleCheckSpec(
                                serverPolicy,
                                new ServerBooleanFetcher(),
                                ObjectFactory.booleanTrue(),
                                "getServerBoolean",
                                "mdcc_needle_check:boolean_4"),
                        new NeedleCheckSpec(
                                serverPolicy,
                                new ServerLongFetcher(),
                                4L,
                                "getServerLong",
                                "mdcc_needle_check:long_4"),
                        new NeedleCheckSpec(
                                serverPolicy,
                                new ServerDoubleFetcher(),
                                0.4,
                                "getServerDouble",
                                "mdcc_needle_check:double_4"),
                        new NeedleCheckSpec(
                                serverPolicy,
                                new ServerStringFetcher(),
                                "some string 4",
                                "getServerString",
                                "mdcc_needle_check:string_4")
                    });

    /**
     * Stores config and stage after the AsyncWorker constructor has received the context.
     */
    public NeedleCheck(final Context context, final ConfigClient config, final FetchStage stage) {
        super(context);
        this.config = config;
        this.stage = stage;
    }
}

/*
 * Defines a fixed catalogue of fallback image assets and converts a video reference into a content
 * URI that another package is granted access to. The FallbackAsset constants are built once when
 * the class loads, and the static block collects all 38 of them into one ordered set.
 * resolveVideoUri runs only for user 0. It reduces a content URI to its last segment and looks for
 * that name under the app's files directory. When the file is readable, it maps the file through
 * the provider's configured roots to a content URI and calls grantUriPermission for a fixed
 * package. The root map is parsed from provider meta-data on first use and then shared through
 * ProviderPaths.strategyCache.
 */
package app.scene;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Only static members are declared here, so callers use the constants and resolveVideoUri directly
 * without creating an instance.
 */
public abstract class GuardianVideoUris {
    /**
     * Each constant passes six constructor arguments, and the last is always an image path,
     * relative or under room_capture_animatics/. Several constants pass null for the first two
     * arguments, and spaceSenseFallback passes null for the third and fourth.
     */
    public static final FallbackAsset drawFallback = new FallbackAsset("43f49ebb-2525-4afc-94e4-8007ab8f6ee5", "a3f5864c-c430-404b-b9b8-2028035659d9", "0c338b84-f5e8-4091-bc91-c247c832c767", "1a2212a8-1bda-4d5c-b584-bc535ddd0427", "3c1a6944-28db-45e7-9ac8-a5ea078", "DrawFallback.jpg");
    public static final FallbackAsset drawAddFallback = new FallbackAsset("387cdb23-c8a9-4e68-b77b-17817a952b7b", "78dc2280-1d7a-458d-a771-1a3f02783bfe", "51548550-d863-4c46-aa6f-0d403269b26b", "936126c6-c82c-4701-a34a-ff31ead5ae5f", "661953e6-c443-4340-9f99-69aad00c7319", "DrawAddFallback.jpg");
    public static final FallbackAsset guardianWallUpFallback = new FallbackAsset("59619b85-1e8a-47c3-aa4d-c06e1ebbe166", "b4956958-a48e-408a-bb4e-2c57286d3b40", "77789a66-4ce4-46dd-8118-8b1f2c6956d7", "680011dd-1f22-480b-898f-d48291dcb809", "56adc703-e287-4211-98b3-d8eb6377a315", "GuardianWallUpFallback.jpg");
    public static final FallbackAsset handsFloorFinderFallback = new FallbackAsset("46078901-0a82-4e31-9abc-a874f9f0970e", "6b92e22b-20c5-4665-94f0-d8d51d153c6d", "858c6d8a-c397-47a5-8c31-55bfdf983ce1", "1f616645-85d8-44e1-8f4e-20699e24d78f", "a2a24eae-1b86-4d1b-a17b-7cd07c826a78", "HandsFloorFinderFallback.jpg");
    public static final FallbackAsset handsDrawFallback = new FallbackAsset("a9e99588-676c-4619-91c6-7dd1849147fb", "7c0d6e19-4ce9-46d2-9359-3d157fdc224d", "f8a3fd24-2b49-4a80-8b73-b4b46f2d7340", "bc7dba8b-f5ee-4656-a6b2-842735ae3aab", "0764317c-67ec-4c55-9450-f55ce0a5a37b", "HandsDrawFallback.jpg");
    public static final FallbackAsset handsDrawAddFallback = new FallbackAsset("e8c5df40-c84d-478b-8748-1bb1f85f3cab", "1c27e93f-17de-41bf-b711-f6a7fb689d71", "bd2328e2-9102-41bf-80d5-1cc2fb2c23b0", "b0685bc7-6a74-4755-9a02-3c3a51557e94", "9e9fa223-3c9a-49b1-a33b-66e521f5b3b4", "HandsDrawAddFallback.jpg");
    public static final FallbackAsset handsGuardianWallUpFallback = new FallbackAsset("b44cf07f-d647-41d3-b085-4614f0893fc5", "2a84565e-3135-4395-9d55-cb5e18fcfa6d", "254f857e-b482-44c4-9600-292ab07314f6", "da16c74c-9bb9-4956-a413-6f64c57db7a4", "cf6d5673-d6ce-44b7-a316-1eff4c0f01e5", "HandsGuardianWallUpFallback.jpg");
    public static final FallbackAsset tooDarkFallback = new FallbackAsset("28d5df06-d5f0-4597-90c3-8e6b4fb37126", "a6c96724-28eb-4ff8-899d-0cc2d8918df9", "8e9cf874-6fda-428a-b673-b4935b9cf0f2", "90e75954-bad6-46c2-b5cd-f7b7b703db59", "fce605f9-1375-4a9e-9af7-43aecb5a7069", "TooDarkFallback.jpg");
    public static final FallbackAsset roomCaptureNuxFallback = new FallbackAsset("cff34c87-dbe5-48b1-979a-ac6d0e73ea1c", "62623920-0b69-45a7-9803-15ef049c823f", "76117fa1-a0b0-4f81-b0db-2794b4427d32", "21638898-41c5-4278-a0a6-5fbb18426b52", "fa5e6de0-87ca-4bbf-8800-5e30e30d1ca6", "room_capture_animatics/RoomCaptureNuxFallback.jpg");
    public static final FallbackAsset smartGuardianRoomscaleFallback = new FallbackAsset(null, null, "cbe80ea5-cc9c-41e9-95a0-3f25b0878c29", "a6e0a580-4337-43e3-9127-7e033ba8d838", "87b8638a-7949-40c0-9f74-8a880e53d74d", "SmartGuardianRoomscaleFallback.jpg");
    public static final FallbackAsset smartGuardianEditControllerFallback = new FallbackAsset(null, null, "51e800da-df4d-4b68-a710-23a5566a2eaf", "7a435fe5-126f-428d-9e6b-51497490fe81", "7dde2306-f82a-4719-8686-2f4fccb93a2f", "SmartGuardianEditControllerFallback.jpg");
    public static final FallbackAsset smartGuardianEditHandFallback = new FallbackAsset(null, null, "468d4e91-fff0-4b13-b3f4-6e679b0fbd31", "3dc869ef-0327-430b-a253-6e7179f4c4b4", "bb073f86-7217-4b12-93e2-dd23f5d2f890", "SmartGuardianEditHandFallback.jpg");
    public static final FallbackAsset smartGuardianStationaryFallback = new FallbackAsset(null, null, "35b07e71-1958-4044-a038-920a4e80e994", "80080cec-5950-4446-b9f6-b1ebdddcf560", "ba86b545-35a5-4cef-8bd4-71a47f4c8ae6", "SmartGuardianStationaryFallback.jpg");
    public static final FallbackAsset stationarySetupFallback = new FallbackAsset("1da508c0-11cc-4a2d-a372-3ab8ba59839b", "c928b07d-26a9-4eb3-a477-6205891bf57e", "e3562b85-4070-4139-b39d-6033faa0273b", "84b39739-3e5f-48de-8062-5597060c2fe6", "94838490-227a-11ee-be56-0242ac120002", "StationarySetupFallback.jpg");
    public static final FallbackAsset roomCapturePlantFallback = new FallbackAsset("817e658e-3b0e-47cf-bf4a-60d0aa74ccb4", "3485e7a2-c912-4d3b-9b2d-c090a4b84b42", "c8a16166-fe64-477f-a248-1f3aa559b673", "5950545a-4df5-48d0-8259-20390598e0ab", "602200fb-405c-49ae-84af-8a6193a5fb62", "room_capture_animatics/RoomCapturePlantFallback.jpg");
    public static final FallbackAsset roomCapturePlantHandsFallback = new FallbackAsset(null, null, "f7fe9636-ef87-475a-a915-2b20008ee795", "8d654354-1230-4ab4-9ad8-5faaaeb8331f", "0b2dd5ba-f8f0-4c59-be33-152c2149a67b", "room_capture_animatics/RoomCapturePlantHandsFallback.jpg");
    public static final FallbackAsset roomCaptureWallFallback = new FallbackAsset("f84e65e6-9fac-4969-9261-04fd360f8133", "353eb181-db04-4b5e-849a-078334ae84a5", "b37c5162-a28b-4934-90d9-c4623b5cf204", "076478c3-778c-4a0c-8221-7ec8f058d53f", "947acba1-8964-1eaa-d8a3-1335052e05f9", "room_capture_animatics/RoomCaptureWallFallback.jpg");
    public static final FallbackAsset roomCaptureWindowFallback = new FallbackAsset("b8693d5c-a0b3-4438-882a-d60aa117b4ba", "74598337-3e33-4f31-9d20-5ff7fcdb8445", "2f55024d-d326-48a0-9a67-befc017b1b3e", "e803ca80-77d5-4fb1-96e8-15781bf3664b", "74b87337-4542-00d4-d33f-80c4663dc5e5", "room_capture_animatics/RoomCaptureWindowFallback.jpg");
    public static final FallbackAsset roomCaptureWindowHandsFallback = new FallbackAsset(null, null, "84170fb7-ba31-48bc-8ba2-073de1db158d", "1c730b62-7bd9-469b-ae18-90da2b934432", "14d039de-0afc-4314-901e-8984441f0a47", "room_capture_animatics/RoomCaptureWindowHandsFallback.jpg");
    public static final FallbackAsset roomCaptureCouchFallback = new FallbackAsset("c8c6ff84-efe7-4234-89e7-d14806a1c6c0", "01a7d13e-5fff-4865-a643-673507f9cdcb", "09c01944-4f12-4754-9504-3af5999a6b6a", "fddecf99-b88d-4c78-b915-0c9425d8c343", "86370aa8-6a54-16e5-3f45-cf60c8ef671a", "room_capture_animatics/RoomCaptureCouchFallback.jpg");
    public static final FallbackAsset roomCaptureDeskFallback = new FallbackAsset("8cb331bc-1c17-4fce-9b3a-b0ef450a6fef", "e552ac42-0bbb-467d-b633-d4a84f89511e", "88905909-2291-4076-9db3-c7ca4c739818", "650fb0b4-7300-4d61-b19c-392f1aa1eb1b", "0a5f07df-364f-26cd-bedf-ab3b815ae013", "room_capture_animatics/RoomCaptureDeskFallback.jpg");
    public static final FallbackAsset roomCaptureDoorFallback = new FallbackAsset("e0439fba-3278-40c9-8e44-3d8bb15c6274", "0edcfbb5-f49e-4787-a5a9-cdb6a47a76c0", "d6b4c074-e57b-4381-ad02-43a2d9ff5529", "e741fdd1-be20-4d90-9291-bb9900419e8a", "c95bb094-39b1-aba7-f64e-3556e0dbc0fc", "room_capture_animatics/RoomCaptureDoorFallback.jpg");
    public static final FallbackAsset sceneRecoveryNuxFallback = new FallbackAsset("432b3dd5-35ab-46f1-a2e1-d141440ec5fe", "4c248869-3fc8-4170-b43a-9274d5ae0978", "a79e330b-c739-4613-b8e2-228b4ebcf589", "284830d4-c38d-45da-93e1-92d4d12af0b8", "de1bc303-da63-1d18-ed3a-eaece7f5a151", "room_capture_animatics/SceneRecoveryNuxFallback.jpg");
    public static final FallbackAsset sceneRecoveryRealignFallback = new FallbackAsset("62254eb3-26b4-41c8-b94a-3ce20fbc8e53", "607b23e5-ec1b-42bd-bc5d-04bc4b705c06", "0b80e311-4f29-4026-9087-fdc475904a7d", "98648bc7-9c35-417e-a2e3-c7b8a594766f", "23dbcca7-916e-00d7-4676-f3f03b0c3e55", "room_capture_animatics/SceneRecoveryRealignFallback.jpg");
    public static final FallbackAsset sceneRecoveryAdjustRoomFallback = new FallbackAsset("5a034f08-e47b-405b-bb6d-c918a31220ba", "f8fbe249-655c-420d-9bdb-006384e5246e", "5cad280d-16ed-4846-bafe-64469837ccb4", "a809f286-5349-4fe0-95a1-eba891ddabcb", "6f0a3a97-f6d4-09b4-cef9-0a62f65d4086", "room_capture_animatics/SceneRecoveryAdjustRoomFallback.jpg");
    public static final FallbackAsset ascPrivacyIntroFallback = new FallbackAsset("ddb0f093-d51b-42e6-a2fb-db64db36bfc5", "69e61337-e417-4727-bc1d-c971857858ea", "1b017ac9-adb6-4ad7-9290-c5c0cf2d271d", "80fa5850-9217-4916-b7b0-58e76dc0b18e", "efa12875-cb50-428b-8a86-b820a5dac0d5", "room_capture_animatics/ASCPrivacyIntroFallback.jpg");
    public static final FallbackAsset ascScanTutorialFallback = new FallbackAsset("9b3fb90f-40fa-401f-ab11-59b46be3988e", "db7841c6-445a-48a8-9e48-cbe2e64b10c3", "9f017956-031a-4101-b5af-819d63eeca11", "e9b2fd41-096c-42de-befc-ac1af6c9d39e", "25817520-c385-488c-7b1e-5f94998435ed", "room_capture_animatics/ASCScanTutorialFallback.jpeg");
    public static final FallbackAsset ascScanWallFallback = new FallbackAsset("36a4cd8b-5e6c-4d42-a502-f18261cf8608", "12a0347b-dbca-4283-9e35-b02a20953c45", "bd892d17-da4e-4d73-87e5-06593f864e1f", "1183d224-b5d8-4935-a277-67a8ae912c54", "2eb974b3-45c1-6dab-b18a-50821f104686", "room_capture_animatics/ASCScanwallFallback.jpeg");
    public static final FallbackAsset ascScanCompleteFallback = new FallbackAsset(null, null, "f4087bfd-6809-4996-bdc1-2e1877bd661d", "775bfbb8-0020-4631-a8f8-c7b1f244ef9d", "bae9123c-cb5f-43af-b1e4-5aa10a3a3372", "room_capture_animatics/ASCScanCompleteFallback.jpeg");
    public static final FallbackAsset ascWallRefinementEditRoomboxFallback = new FallbackAsset(null, null, "01e1940c-62e0-4cff-9201-8818e6fa24bd", "537bba19-2f87-4ec4-899b-691bf822bd94", "9f37f2e4-af51-96c9-606d-bc512e3952e6", "room_capture_animatics/ASCWallRefinementEditRoomboxFallback.jpeg");
    public static final FallbackAsset ascWallRefinementCreateWallsFallback = new FallbackAsset(null, null, "d5fdab23-90e1-42f9-9dc0-3fa25751178d", "c369abe4-fd1e-4c88-82c6-77dba9a02dc0", "ce4fd267-3edd-d869-23c6-ffca7e5bee19", "room_capture_animatics/ASCWallRefinementCreateWallsFallback.jpeg");
    public static final FallbackAsset ascScanResumeEntryFallback = new FallbackAsset(null, null, "a9a25e55-a4ae-435a-8a1e-b191e1a1a33f", "a44e6482-ce40-44ae-b7d5-cffdcd156ccc", "55090557-ed36-4b36-bde1-ea5d36786777", "room_capture_animatics/ASCScanResumeEntryFallback.jpg");
    public static final FallbackAsset mscWallRefinementEditFallback = new FallbackAsset("54df0d0a-327a-4627-a4ed-98ca47a48bd0", "eb17a717-6098-422c-bfd4-ba8b686efbda", "11f8d8d0-2114-4206-bc37-39a2c2e50f64", "b6017980-9e6a-4d3f-b959-ab741b229d20", "cd3867df-c8c7-48a7-aaa8-8f40fea0bc21", "room_capture_animatics/MSCWallRefinementEditFallback.jpg");
    public static final FallbackAsset boundaryRoomscaleNuxFallback = new FallbackAsset(null, null, "35888f8d-12e5-47db-a973-0b8c41f74803", "87992b32-8027-4949-a7db-9cef4d148003", "99578373-0d22-4fdc-9b65-323045f27ee3", "BoundaryRoomscaleNuxFallback.jpg");
    public static final FallbackAsset manualBoundaryRoomscaleNux = new FallbackAsset("dfd0bd82-a658-43d9-9508-d84494390b74", "c62384ce-8525-42d9-8191-3a0d129c4629", "128accf6-129d-4c7a-b711-007d8dac40fe", "91259578-ed4f-4811-95d5-4b8b54b11e11", "04aef7de-b4ef-4396-b4ef-9a008cc04ad2", "ManualBoundaryRoomscaleNux.jpg");
    public static final FallbackAsset manualHandsBoundaryRoomscaleNux = new FallbackAsset("3ac8c350-194c-4be4-b461-a8aecca23a8a", "54a2b573-d39c-46b5-8c7f-6593d083e823", "629a236b-e2fa-4964-aacc-0177a645f31f", "776be65d-3163-45a8-8391-1c2b25c01606", "dc1c9ab0-ceae-40c1-af9e-9cb253aeaaf9", "ManualHandsBoundaryRoomscaleNux.jpg");
    public static final FallbackAsset spaceSenseFallback = new FallbackAsset("83b5571a-8e41-4482-8fc6-08dbc80002d8", "296e182f-3696-4ce0-92e3-35409ea27e4d", null, null, "76b95dcb-b276-4f64-b233-c65d7403408d", "SpaceSenseFallback.jpg");
    public static final FallbackAsset floorFinderFallback = new FallbackAsset("1deb6da3-4db1-493f-ab3e-c60e0b75cc4a", "dcdf6665-332d-4baa-a365-7f15b00e692d", "e7c159db-a085-412c-be83-efdef7f9d298", "e1e88838-f32e-4b72-8f1e-401844706344", "0464eb53-b8cf-423d-b72a-b61bb88ccde1", "FloorFinderFallback.jpg");
    /**
     * Assigned once in the static block below; because it is a LinkedHashSet, iteration yields the
     * assets in the order they are listed there, starting with drawFallback and ending with
     * floorFinderFallback.
     */
    public static final Set allFallbackAssets;

    static {
        // The array must list every constant above, because only the array's contents reach
        // allFallbackAssets; a new constant that is left out of this list is silently missing from
        // the set.
        FallbackAsset[] assets = new FallbackAsset[]{drawFallback, drawAddFallback, guardianWallUpFallback, handsFloorFinderFallback, handsDrawFallback, handsDrawAddFallback, handsGuardianWallUpFallback, tooDarkFallback, roomCaptureNuxFallback, smartGuardianRoomscaleFallback, smartGuardianEditControllerFallback, smartGuardianEditHandFallback, smartGuardianStationaryFallback, stationarySetupFallback, roomCapturePlantFallback, roomCapturePlantHandsFallback, roomCaptureWallFallback, roomCaptureWindowFallback, roomCaptureWindowHandsFallback, roomCaptureCouchFallback, roomCaptureDeskFallback, roomCaptureDoorFallback, sceneRecoveryNuxFallback, sceneRecoveryRealignFallback, sceneRecoveryAdjustRoomFallback, ascPrivacyIntroFallback, ascScanTutorialFallback, ascScanWallFallback, ascScanCompleteFallback, ascWallRefinementEditRoomboxFallback, ascWallRefinementCreateWallsFallback, ascScanResumeEntryFallback, mscWallRefinementEditFallback, boundaryRoomscaleNuxFallback, manualBoundaryRoomscaleNux, manualHandsBoundaryRoomscaleNux, spaceSenseFallback, floorFinderFallback};
        // The literal 38 appears here and in the loop bound below, and both must match the array
        // length. If a constant is added to the array but the bound stays at 38, the new entry is
        // skipped; if the bound is raised past the array length, class loading fails with an
        // ArrayIndexOutOfBoundsException.
        LinkedHashSet set = new LinkedHashSet<>(CollectionSizes.mapCapacity(38));
        for (int index = 0; index < 38; index++) {
            set.add(assets[index]);
        }
        allFallbackAssets = set;
    }

    /**
     * Returns either a content URI string for a readable file under the files directory or
     * videoRef unchanged. It throws IllegalArgumentException when the provider meta-data is
     * missing or malformed, or when no configured root contains the file.
     */
    public static final String resolveVideoUri(Context context, String videoRef) {
        // The value is Intent.FLAG_GRANT_READ_URI_PERMISSION only when Preconditions.isContentUriAllowed
        // accepts the input, and it is later passed as the grant mode.
        int grantFlags = Preconditions.isContentUriAllowed(context, videoRef) ? Intent.FLAG_GRANT_READ_URI_PERMISSION : 0;
        // Dividing the uid by 100000, Android's per-user uid range, gives the user id. Only user 0
        // takes the rewrite path; for any other user the method skips straight to returning
        // videoRef as given.
        if (android.os.Process.myUid() / 100000 == 0) {
            String videoPath = videoRef;
            if (videoRef.startsWith("content://")) {
                // Keep only the last path segment of the content URI.
                String separator = String.valueOf('/');
                int start = 0;
                int index = videoRef.indexOf(separator, 0);
                List segments;
                if (index != -1) {
                    ArrayList list = new ArrayList(10);
                    segments = list;
                    do {
                        list.add(videoRef.substring(start, index));
                        start = separator.length() + index;
                        index = videoRef.indexOf(separator, start);
                    } while (index != -1);
                    // Adds the text after the final '/', which the loop above never adds because
                    // the loop stops once indexOf returns -1.
                    list.add(videoRef.substring(start, videoRef.length()));
                } else {
                    segments = Preconditions.listOf(videoRef);
                }
                if (segments.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                videoPath = (String) segments.get(segments.size() - 1);
            }
            // A relative name such as "Draw.mp4" resolves to <filesDir>/Draw.mp4.
            File file = context.getFilesDir().toPath().resolve(videoPath).toFile();
            // A missing or unreadable file is logged with both checks and then nulled, so the
            // method skips URI building and returns videoRef unchanged.
            if (!file.exists() || !file.canRead()) {
                Log.w("GuardianDialogVideos", "videoFile: " + videoPath + ", exists = " + file.exists() + ", canRead = " + file.canRead());
                file = null;
            } else {
                Log.i("GuardianDialogVideos", "resolved videoFile: " + videoPath);
            }
            if (file != null) {
                AbstractMap cache = ProviderPaths.strategyCache;
                UriPathStrategy strategy;
                // The lookup and any parse happen under the cache's lock, so concurrent first
                // calls build the root map for this authority only once. If parsing throws,
                // nothing is stored, and the next call parses again.
                synchronized (cache) {
                    strategy = (UriPathStrategy) cache.get("com.lorletix.vrguardianservice.fileprovider");
                    if (strategy == null) {
                        RootPathStrategy newStrategy = new RootPathStrategy();
                        try {
                            PackageItemInfo info = context.getPackageManager()
                                    .resolveContentProvider("com.lorletix.vrguardianservice.fileprovider", PackageManager.GET_META_DATA);
                            // Without a provider registered for this authority, or without its
                            // path meta-data (checked next), the method cannot map files to URIs
                            // and fails with IllegalArgumentException rather than returning
                            // videoRef.
                            if (info == null) {
                                throw new IllegalArgumentException("Couldn't find meta-data for provider with authority "
                                        + "com.lorletix.vrguardianservice.fileprovider");
                            }
                            XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(),
                                    "android.support.FILE_PROVIDER_PATHS");
                            if (parser == null) {
                                throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
                            }
                            try {
                                while (true) {
                                    int type = parser.next();
                                    if (type == XmlPullParser.END_DOCUMENT) {
                                        break;
                                    }
                                    // Only opening tags define roots; other events are skipped.
                                    if (type == XmlPullParser.START_TAG) {
                                        String tag = parser.getName();
                                        String name = parser.getAttributeValue(null, "name");
                                        String path = parser.getAttributeValue(null, "path");
                                        File target;
                                        // Each known tag picks a base directory. A root-path entry
                                        // maps to ProviderPaths.deviceRoot, and the files, cache
                                        // and external storage tags map to the matching Context or
                                        // Environment directory.
                                        if ("root-path".equals(tag)) {
                                            target = ProviderPaths.deviceRoot;
                                        } else if ("files-path".equals(tag)) {
                                            target = context.getFilesDir();
                                        } else if ("cache-path".equals(tag)) {
                                            target = context.getCacheDir();
                                        } else if ("external-path".equals(tag)) {
                                            target = Environment.getExternalStorageDirectory();
                                        } else {
                                            File[] externalDirs;
                                            if ("external-files-path".equals(tag)) {
                                                externalDirs = context.getExternalFilesDirs(null);
                                            } else if ("external-cache-path".equals(tag)) {
                                                externalDirs = context.getExternalCacheDirs();
                                            } else if ("external-media-path".equals(tag)) {
                                                externalDirs = context.getExternalMediaDirs();
                                            } else {
                                                // An unrecognised tag is skipped without error, and
                                                // parsing continues with the next event.
                                                continue;
                                            }
                                            // For the external tags, only the first directory
                                            // returned is used. An empty array skips the entry,
                                            // and a null first element is skipped by the target
                                            // check below.
                                            if (externalDirs.length <= 0) {
                                                continue;
                                            }
                                            target = externalDirs[0];
                                        }
                                        if (target != null) {
                                            // The optional path attribute is appended under the
                                            // base directory. For example, files-path with path
                                            // "videos" gives <filesDir>/videos, while no path
                                            // attribute uses the base directory itself.
                                            if (path != null) {
                                                target = new File(target, path);
                                            }
                                            // The name check runs only after a base directory was
                                            // found, so an entry whose directory is null is
                                            // dropped even when its name is empty.
                                            if (TextUtils.isEmpty(name)) {
                                                throw new IllegalArgumentException("Name must not be empty");
                                            }
                                            File canonicalFile;
                                            try {
                                                // Roots are stored in canonical form so that they
                                                // compare correctly with the file's canonical path
                                                // in the matching loop below.
                                                canonicalFile = target.getCanonicalFile();
                                            } catch (IOException e) {
                                                throw new IllegalArgumentException("Failed to resolve canonical path for " + target, e);
                                            }
                                            // The name becomes the first URI path segment for
                                            // files under this root. Because roots is written with
                                            // put, a later entry with the same name replaces an
                                            // earlier one.
                                            newStrategy.roots.put(name, canonicalFile);
                                        }
                                    }
                                }
                            } finally {
                                // The parser is closed in every case, including when an
                                // IllegalArgumentException is thrown from inside the loop.
                                parser.close();
                            }
                        } catch (IOException | XmlPullParserException e) {
                            // Only errors from reading the XML events reach this handler.
                            // Canonical-path failures are already turned into
                            // IllegalArgumentException inside the loop, and that exception type is
                            // not caught here.
                            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                        }
                        strategy = newStrategy;
                        cache.put("com.lorletix.vrguardianservice.fileprovider", strategy);
                    }
                }
                RootPathStrategy rootStrategy = (RootPathStrategy) strategy;
                String canonicalPath;
                try {
                    // The canonical path resolves symbolic links and "..", which keeps the prefix
                    // match against the canonical roots consistent.
                    canonicalPath = file.getCanonicalPath();
                } catch (IOException e) {
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                }
                // Pick the configured root with the longest path that contains the file.
                Iterator iterator = rootStrategy.roots.entrySet().iterator();
                Map.Entry mostSpecific = null;
                while (iterator.hasNext()) {
                    Map.Entry root = (Map.Entry) iterator.next();
                    String rootPath = ((File) root.getValue()).getPath();
                    String filePath = canonicalPath;
                    int length = canonicalPath.length();
                    // A trailing '/' is trimmed from both the file path and the root path before
                    // matching, so a root of "/" becomes "" and then matches any absolute file
                    // path through the "/" prefix test.
                    if (length > 0 && canonicalPath.charAt(length - 1) == '/') {
                        filePath = canonicalPath.substring(0, length - 1);
                    }
                    int rootLength = rootPath.length();
                    if (rootLength > 0 && rootPath.charAt(rootLength - 1) == '/') {
                        rootPath = rootPath.substring(0, rootLength - 1);
                    }
                    // The prefix includes the separator, so the root directory itself never
                    // matches. For example, a root of /x/files does not match /x/filesExtra/a.mp4.
                    // When both /x/files and /x/files/videos contain /x/files/videos/a.mp4, the
                    // longer root, videos, wins.
                    if (filePath.startsWith(rootPath + '/')
                            && (mostSpecific == null || rootLength > ((File) mostSpecific.getValue()).getPath().length())) {
                        mostSpecific = root;
                    }
                }
                if (mostSpecific == null) {
                    throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
                }
                // The relative part is what follows the root and its separator. With the root
                // /x/files/videos and the file /x/files/videos/a b.mp4, relativePath is "a b.mp4".
                // When the root already ends in '/', as "/" does, only the root's own length is
                // skipped.
                String rootPath = ((File) mostSpecific.getValue()).getPath();
                boolean endsWith = rootPath.endsWith("/");
                int length = rootPath.length();
                String relativePath = canonicalPath.substring(!endsWith ? length + 1 : length);
                String encodedPath = Uri.encode((String) mostSpecific.getKey()) + '/' + Uri.encode(relativePath, "/");
                Uri uriForFile = new Uri.Builder().scheme("content").authority("com.lorletix.vrguardianservice.fileprovider")
                        .encodedPath(encodedPath).build();
                // The grant uses the flags computed at the start of the method. Read permission is
                // included only when Preconditions.isContentUriAllowed accepted videoRef.
                context.grantUriPermission("com.lorletix.systemux", uriForFile, grantFlags);
                String string = uriForFile.toString();
                Preconditions.checkResult(string);
                return string;
            }
        }
        // This is reached for users other than 0 and when the resolved file is missing or
        // unreadable; in both cases the caller receives the original reference.
        return videoRef;
    }
}

package protection;

/**
 * The SDK's protection service, handed out by ViewerSdk.getService("protection_service").
 */
public class ProtectionService {
    private static final ProtectionService INSTANCE = new ProtectionService();

    public static ProtectionService getInstance() {
        return INSTANCE;
    }
}

package app.scene;

import com.lorletix.guardiansetup.HeadLocked;

/** The entities with HeadLocked. */
public final class HeadLockedFilter extends LambdaBase implements OneArgFunction {
    public static final HeadLockedFilter INSTANCE = new HeadLockedFilter();

    public HeadLockedFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(HeadLocked.id);
        return UnitValue.INSTANCE;
    }
}

// Stand-in for Realm Java's io.realm.RealmConfiguration (see RealmStore): names a Realm, its schema
// version and migration, and the model classes that the given @RealmModule classes list.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final Set<Class<? extends RealmModel>> modelClasses;

    private RealmConfiguration(Builder builder) {
        realmFileName = builder.fileName;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        modelClasses = Collections.unmodifiableSet(new LinkedHashSet<>(builder.modelClasses));
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    /** The classes of the given modules; empty when no module was given, and then any model is allowed. */
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return modelClasses;
    }

    public static class Builder {
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private final Set<Class<? extends RealmModel>> modelClasses = new LinkedHashSet<>();

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            // A null migration is accepted here, while Realm's builder throws
            // IllegalArgumentException for it.
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            // Modules given here add to those of earlier calls, while Realm's builder clears the
            // earlier modules first, so that only its last call counts.
            addModule(baseModule);
            for (Object module : additionalModules) {
                addModule(module);
            }
            return this;
        }

        private void addModule(Object module) {
            RealmModule annotation = module == null ? null : module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            for (Class<?> modelClass : annotation.classes()) {
                modelClasses.add(modelClass.asSubclass(RealmModel.class));
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

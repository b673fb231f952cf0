// Stand-in for Realm's RealmConfiguration: the file name the data is kept in.
package unnamed;

public class RealmConfiguration {

    final String name;
    final boolean deleteIfMigrationNeeded;

    RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.deleteIfMigrationNeeded = builder.deleteIfMigrationNeeded;
    }

    public static class Builder {
        /**
         * Left null when name is never called, where Realm's builder defaults to default.realm.
         */
        private String name;
        private boolean deleteIfMigrationNeeded;

        // The file under the app's files directory
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        // A file that no longer reads into the models is dropped
        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

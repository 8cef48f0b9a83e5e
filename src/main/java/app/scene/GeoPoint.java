/*
 * Immutable map point whose latitude and longitude are checked when it is built, so every instance
 * holds in-range coordinates. Equality and hashing both use only these two float fields.
 */
package app.scene;

public final class GeoPoint implements Shape {

    public final float latitude;

    public final float longitude;

    public GeoPoint(float latitude, float longitude) {
        // Written as a negated range check so that NaN is rejected too.
        if (!(latitude >= -90f && latitude <= 90f && longitude >= -180f && longitude <= 180f)) {
            // Bounds are inclusive: latitude 90 or longitude -180 is accepted, while latitude 91
            // throws.
            throw ObjectFactory.illegalArgument("Invalid latitude or longitude");
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Envelope toEnvelope() {
        return null;
    }

    @Override
    public byte[] toBytes() {
        return null;
    }

    @Override
    public void visit(Visitor visitor) {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeoPoint geoPoint = (GeoPoint) o;

        return latitude == geoPoint.latitude && longitude == geoPoint.longitude;
    }

    @Override
    public int hashCode() {
        // The hash is chained: latitude is hashed from the seed 527, and that result becomes the
        // seed for hashing longitude.
        int result = StringUtils.hashFloat(latitude, 527);
        result = ObjectFactory.hashFloat(longitude, result);
        return result;
    }

    @Override
    public String toString() {
        return ObjectFactory.newStringBuilder().append("xyz: latitude=").append(latitude).append(", longitude=").append(longitude).toString();
    }

}

/*
 * Divides the globe into rows of equal latitude height. Within each row, tiles get a longitude
 * width that grows with latitude, so they span about the same east–west ground distance. A tile id
 * is the text "x,y" of its column and row. getTileIdsToMonitor returns three neighbouring columns
 * in the central tile's row and in the rows to its south and north, wrapping around at ±180
 * degrees.
 */
package co.braviria.sdk.location.geofence;

import co.braviria.sdk.configuration.ConfigurationUtils;

import java.util.ArrayList;

/**
 * Splits the globe into geo tiles and finds the ids of the tiles around a location.
 */
public class GeoTilesManager {
    private static class GeoTileId {
        private int xIndex;
        private int yIndex;
        
        private void setIndexes(int xIndex, int yIndex) {
            // Columns past the row's last index are clamped to it. For example, with a tile size
            // of 1 degree, row 60 has width 2 degrees and last index 179, so x 185 becomes 179.
            int tileCount = GeoTilesManager.getTileCount(yIndex);
            this.xIndex = xIndex > tileCount ? tileCount : xIndex;
            this.yIndex = yIndex;
        }
        
        private GeoTileId(int xIndex, int yIndex) {
            setIndexes(xIndex, yIndex);
        }
        
        public int getXIndex() {
            return xIndex;
        }
        
        public int getYIndex() {
            return yIndex;
        }
        
        private GeoTileId(double latitude, double longitude) {
            // The row rounds latitude to the nearest multiple of the tile size, so row 0 spans
            // half a tile on each side of the equator. The column counts from longitude -180 in
            // this row's width. With tile size 1, latitude 0.4 and longitude 10.5 give column
            // floor(190.5) = 190 and id "190,0".
            int yIndex = (int) Math.round(latitude / ConfigurationUtils.getServerConfigCached().getGeoTileSize());
            int xIndex = (int) Math.floor((180 + longitude) / getTileWidth(yIndex));
            setIndexes(xIndex, yIndex);
        }
        
        @Override
        public String toString() {
            return xIndex + "," + yIndex;
        }
    }
    
    private static int getPreviousIndex(int xIndex, int yIndex) {
        return xIndex != 0 ? xIndex - 1 : getTileCount(yIndex) /* wrap to last tile in row */;
    }
    
    private static int getNextIndex(int xIndex, int yIndex) {
        return xIndex != getTileCount(yIndex) ? xIndex + 1 : 0 /* wrap to first tile in row */;
    }
    
    private static double getTileWidth(int rowIndex) {
        // Tile width in degrees of longitude grows with the latitude of the row
        double geoTileSize = ConfigurationUtils.getServerConfigCached().getGeoTileSize();
        double degree = geoTileSize * rowIndex;
        double cosine = Math.cos(Math.toRadians(degree));
        return geoTileSize / cosine;
    }
    
    public static String calculateTileId(double latitude, double longitude) {
        GeoTileId vmobGeoTileId = new GeoTileId(latitude, longitude);
        return vmobGeoTileId.toString();
    }

    // Index of the last tile in the row with index yIndex
    private static int getTileCount(int yIndex) {
        double tileWidth = getTileWidth(yIndex);
        double tilesInRow = 360 / tileWidth;
        // A width of 1 degree gives round(359) = 359, so columns run from 0 to 359.
        return (int) Math.round(tilesInRow - 1);
    }
    
    public static String[] getTileIdsToMonitor(double latitude, double longitude) {
        final int GEO_X_TILES_MAX = 180;
        final int GEO_Y_TILES_MAX = 75;
        double geoTileSize = ConfigurationUtils.getServerConfigCached().getGeoTileSize();
        // Rows to the north or south are only added while the central row lies within this bound
        int yIndexesNorthBound = (int) Math.ceil((GEO_Y_TILES_MAX - geoTileSize / 2) / geoTileSize);
        
        final int defaultTileCount = 3 * 3 /* 3 rows of 3 tiles */;
        ArrayList<String> tileIdsList = new ArrayList<>(defaultTileCount);
        GeoTileId centralTile = new GeoTileId(latitude, longitude);
        
        double tileWidth = getTileWidth(centralTile.getYIndex());
        // The tiles to the north and south are the ones containing the middle longitude of the central tile
        double westBorderLongitude = centralTile.getXIndex() * tileWidth - GEO_X_TILES_MAX;
        // The last column of a row ends at 180 degrees rather than at its computed width, because
        // rounding the tile count can make it narrower or wider than the others.
        double eastBorderLongitude = centralTile.getXIndex() < getTileCount(centralTile.getYIndex()) ? (westBorderLongitude + tileWidth) : GEO_X_TILES_MAX;
        double eastWestLongitudeMiddle = (westBorderLongitude + eastBorderLongitude) / 2;
        
        // The neighbouring rows are found by shifting latitude one tile up or down at the central
        // tile's middle longitude. Their columns are then measured in their own row widths.
        GeoTileId northTile = new GeoTileId(latitude + geoTileSize, eastWestLongitudeMiddle);
        GeoTileId southTile = new GeoTileId(latitude - geoTileSize, eastWestLongitudeMiddle);

        // With tile size 1 the bound is ceil(74.5) = 75. Central rows at -75 or below get no
        // southern row, and rows at 75 or above get no northern row, which leaves six ids instead
        // of nine.
        if (centralTile.getYIndex() > -yIndexesNorthBound) {
            tileIdsList.add(new GeoTileId(getPreviousIndex(southTile.getXIndex(), southTile.getYIndex()), southTile.getYIndex()).toString());
            tileIdsList.add(southTile.toString());
            tileIdsList.add(new GeoTileId(getNextIndex(southTile.getXIndex(), southTile.getYIndex()), southTile.getYIndex()).toString());
        }
        
        tileIdsList.add(new GeoTileId(getPreviousIndex(centralTile.getXIndex(), centralTile.getYIndex()), centralTile.getYIndex()).toString());
        tileIdsList.add(centralTile.toString());
        tileIdsList.add(new GeoTileId(getNextIndex(centralTile.getXIndex(), centralTile.getYIndex()), centralTile.getYIndex()).toString());
        
        if (centralTile.getYIndex() < yIndexesNorthBound) {
            tileIdsList.add(new GeoTileId(getPreviousIndex(northTile.getXIndex(), northTile.getYIndex()), northTile.getYIndex()).toString());
            tileIdsList.add(northTile.toString());
            tileIdsList.add(new GeoTileId(getNextIndex(northTile.getXIndex(), northTile.getYIndex()), northTile.getYIndex()).toString());
        }
        
        return tileIdsList.toArray(new String[tileIdsList.size()]);
    }
}

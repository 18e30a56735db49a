package launcher.pie.launcher.liveEffect;

/**
 * The weather group: its effect is the one chosen among LiveEffectItemHelper.getWeatherItems().
 */
public final class WeatherItem extends LiveEffectItem {

    public WeatherItem(int imageID, int textID, String name) {
        super(imageID, textID, name);
    }
}

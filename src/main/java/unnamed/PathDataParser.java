package unnamed;

import android.graphics.Path;

/**
 * Builds a Path from SVG path data with absolute move, line, cubic and close commands
 * ("M x y C x1 y1 x2 y2 x y L x y Z"), the commands the effect shapes are written in. Numbers
 * after a command repeat it, as in SVG.
 */
public final class PathDataParser {

    public static Path createPath(String pathData) {
        Path path = new Path();
        String[] tokens = pathData.trim().replaceAll("([A-Za-z])", " $1 ").replace(',', ' ').trim().split("\\s+");
        char command = 'M';
        int i = 0;
        while (i < tokens.length) {
            if (Character.isLetter(tokens[i].charAt(0))) {
                command = tokens[i++].charAt(0);
                if (command == 'Z' || command == 'z') {
                    path.close();
                    continue;
                }
            }
            switch (command) {
                case 'M':
                    path.moveTo(number(tokens, i), number(tokens, i + 1));
                    i += 2;
                    command = 'L';
                    break;
                case 'L':
                    path.lineTo(number(tokens, i), number(tokens, i + 1));
                    i += 2;
                    break;
                case 'C':
                    path.cubicTo(number(tokens, i), number(tokens, i + 1), number(tokens, i + 2),
                            number(tokens, i + 3), number(tokens, i + 4), number(tokens, i + 5));
                    i += 6;
                    break;
                default:
                    throw new IllegalArgumentException("unsupported path command " + command);
            }
        }
        return path;
    }

    private static float number(String[] tokens, int index) {
        return Float.parseFloat(tokens[index]);
    }
}

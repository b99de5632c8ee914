package app.jobs;

/**
 * Maps an API call mode to its flag value; unknown modes map to -1.
 */
public class ModeMapper {

    public static int mapFlag(int api_call_mode) {
        int mode_value;
        switch (api_call_mode) {
            case 1:
                mode_value = 0x1000 + 0x100;
                break;

            case 2:
                mode_value = 0x1000 + 0x100 + 0x2;
                break;

            default:
                mode_value = -1;
        }

        return mode_value;
    }

}

/*
 * Holds the array of per-entity synchronization entries; the setter keeps the passed array itself,
 * and toString prints it through Arrays.toString.
 */
package ru.branerix.synchro;

import java.util.Arrays;

/**
 * CT для хранения конфигурационной информации
 */
public class SynchConfig
{

    private SynchConfigItem[] synchInfo;

    public SynchConfigItem[] getSynchInfo()
    {
        return synchInfo;
    }

    public void setSynchInfo(SynchConfigItem[] synchinfo)
    {
        this.synchInfo = synchinfo;
    }

    public String toString()
    {
        return "SynchConfig {synchInfo = " + Arrays.toString(synchInfo) + "}";
    }

}

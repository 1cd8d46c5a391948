package com.unity3d.services.monetization.placementcontent.core;

/** Stand-in for Unity's placement content (see com.unity3d.services.UnityServices). */
public class PlacementContent {
}

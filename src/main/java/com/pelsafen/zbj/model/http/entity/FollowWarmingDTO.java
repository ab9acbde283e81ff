package com.pelsafen.zbj.model.http.entity;

public class FollowWarmingDTO {
}

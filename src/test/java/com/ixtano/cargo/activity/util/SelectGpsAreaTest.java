package com.ixtano.cargo.activity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.ixtano.cargo.activity.db.entity.AreaTreeEntity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The located district is found at any depth of the area tree (asset address.txt), or not at all.
 */
public class SelectGpsAreaTest {

    @Test
    public void findsTheDistrictInTheAreaTree() throws Exception {
        List<AreaTreeEntity> tree = JSON.parseArray(new String(Files.readAllBytes(Paths.get("src/main/assets/address.txt")), "UTF-8"), AreaTreeEntity.class);
        assertEquals("山西省 太原市 迎泽区", CommonUtil.selectGpsArea("迎泽区", tree).fullAddress);
        assertEquals("371102", CommonUtil.selectGpsArea("东港区", tree).areaCode);
        assertNull(CommonUtil.selectGpsArea("浦东新区", tree));
    }
}

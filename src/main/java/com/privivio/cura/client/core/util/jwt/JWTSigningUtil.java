/*
 * Builds a compact signed JWT from a JWTInfoDTO: every data entry becomes a claim, the expiry
 * comes from the configured duration in minutes, and the signing key is the Base64-decoded secret
 * tagged with the named algorithm's JCA name.
 */
package com.privivio.cura.client.core.util.jwt;

import com.privivio.cura.client.core.service.configuration.dto.JWTInfoDTO;
import com.privivio.cura.client.core.util.DateUtil;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.io.Decoders;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

public class JWTSigningUtil {

    public static String createSignedJwt(JWTInfoDTO jwtInfo) {
        Map<String,Object> jwt = new HashMap<>();
        // Claims go into a HashMap, so a repeated paramName keeps only its last value.
        jwtInfo.data.forEach((x)-> jwt.put(x.paramName,x.value));
        SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.forName(jwtInfo.signingInformation.signingAlgorithm);
        Date expirationDate = DateUtil.addMinutes(new Date(),jwtInfo.signingInformation.durationInMinutes);

        byte[] keyBytes = Decoders.BASE64.decode(jwtInfo.signingInformation.signingSecret);
        SecretKeySpec secret = new SecretKeySpec(keyBytes, signatureAlgorithm.getJcaName());

        return Jwts.builder()
                .claims(jwt)
                .expiration(expirationDate)
                .signWith(secret)
                .compact();
    }

}

package in.oblaro.licensegen.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The licence entitlement; the table holds at most one row. info1 is the encrypted licence as
 * hex text, info2 its MD5 hash and info3 when it was written.
 */
@Entity
@Table(name = "entitlement")
public class Entitlement implements Serializable {

    private Long id;

    private String info1;

    private String info2;

    private Date info3;

    /**
     * JPA needs this no-argument constructor to create the entity.
     */
    public Entitlement() {
    }

    /**
     * Mapping sits on the getters, so JPA uses property access. New mapping annotations belong on
     * getters too.
     */
    @SequenceGenerator(name = "generator", sequenceName = "entitlement_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Long text: the hex of every encrypted block, which grows with the licence file.
     */
    @Lob
    @Column(name = "info1")
    public String getInfo1() {
        return this.info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    /**
     * An MD5 digest is 16 bytes, 32 characters as hex, well inside 255.
     */
    @Column(name = "info2", length = 255)
    public String getInfo2() {
        return this.info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "info3")
    public Date getInfo3() {
        return this.info3;
    }

    public void setInfo3(Date info3) {
        this.info3 = info3;
    }
}

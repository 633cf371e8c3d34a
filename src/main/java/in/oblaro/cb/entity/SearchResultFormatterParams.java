package in.oblaro.cb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The parameter a result view column's formatter is given: a key and a value, the value being
 * another column's result key when whetherResultColumn is true.
 */
@Entity
@Table(name = "search_result_formatter_params")
public class SearchResultFormatterParams implements Serializable {

    private Long id;

    /**
     * Mapped to paramKey, since KEY is a reserved SQL word.
     */
    private String key;

    private String param;

    /**
     * Boxed, so null is possible. Test it with Boolean.TRUE.equals rather than unboxing, which
     * throws a NullPointerException on null.
     */
    private Boolean whetherResultColumn;

    public SearchResultFormatterParams() {
    }

    /**
     * Ids come from search_result_formatter_params_seq. The mappings are on the getters, so
     * annotations on fields are ignored.
     */
    @SequenceGenerator(name = "generator", sequenceName = "search_result_formatter_params_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "paramKey", length = 255)
    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Up to 255 characters. It holds a result key whenever whetherResultColumn is true.
     */
    @Column(name = "param", length = 255)
    public String getParam() {
        return this.param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Column(name = "whetherResultColumn")
    public Boolean getWhetherResultColumn() {
        return this.whetherResultColumn;
    }

    public void setWhetherResultColumn(Boolean whetherResultColumn) {
        this.whetherResultColumn = whetherResultColumn;
    }
}

package in.oblaro.cb.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A basic (simple form) search of a search configuration. It owns the params that make up the
 * form.
 */
@Entity
@Table(name = "basic_search_config")
public class BasicSearchConfig implements Serializable {

    private Long id;

    private SearchConfig searchConfiguration;

    private String configCode;

    /**
     * Starts empty rather than null, so params can be added to a new config before it is saved.
     */
    private Set<BasicSearchConfigParam> basicSearchConfigParams = new HashSet<BasicSearchConfigParam>(0);

    /**
     * JPA needs this no-argument constructor to build instances from rows.
     */
    public BasicSearchConfig() {
    }

    /**
     * The mappings sit on the getters, so Hibernate uses property access and ignores annotations
     * placed on fields. AUTO with a named generator draws ids from basic_search_config_seq.
     */
    @SequenceGenerator(name = "generator", sequenceName = "basic_search_config_seq")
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
     * Owning side of SearchConfig.basicSearchConfigurations.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "searchConfigId", nullable = false)
    public SearchConfig getSearchConfiguration() {
        return this.searchConfiguration;
    }

    /**
     * Required, because the join column is not nullable. Saving a config with none set fails.
     */
    public void setSearchConfiguration(SearchConfig searchConfiguration) {
        this.searchConfiguration = searchConfiguration;
    }

    @Column(name = "configCode", length = 255)
    public String getConfigCode() {
        return this.configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    /**
     * Cascaded, so saving the basic config saves the params filled in with it. Each param must
     * have its basicSearchConfig set, since that side owns the key.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "basicSearchConfig", cascade = CascadeType.ALL)
    public Set<BasicSearchConfigParam> getBasicSearchConfigParams() {
        return this.basicSearchConfigParams;
    }

    /**
     * Replacing the set does not delete the params left out of it. The mapping cascades but has no
     * orphan removal.
     */
    public void setBasicSearchConfigParams(Set<BasicSearchConfigParam> basicSearchConfigParams) {
        this.basicSearchConfigParams = basicSearchConfigParams;
    }
}

package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Rule <pre>{@code atomicExpressionOfAny -> expression Dot id LPar args RPar}</pre>.
 *
<pre>
 State {
   . expression (as Expression&lt;?&gt;)
   . Dot
   . id
   . LPar
   . args (as List&lt;Expression&lt;?&gt;&gt;)
   . RPar (+)
 }
</pre>
 */
public class StateRPar99 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,?extends State>>>>>> {

    /**
     * Constructor.
     * @param factory the QueryRules
     * @param node the parameter for State
     * @param prev parameter previous State
     */
    public StateRPar99(
        final QueryRules factory,
        final RPar node,
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,?extends State>>>>> prev
    ) {
        // The constructor types prev as exactly the five states this rule expects below RPar,
        // which is what lets every visit method below walk five getPrev() steps back and cast the
        // first step without a check.
        super(factory, node, prev);
    }

    /**
     * On symbol =.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitEqual(symbol)}
     * </p>
     * @param symbol given Equal
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // Reduce before handling the lookahead. This state only accepts symbols that may follow a
        // completed call such as p.f(a, b), and never consumes them itself. The raw cast holds
        // because the constructor only accepts a prev of this type.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state91 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state92 = _state91.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state93 = _state92.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state94 = _state93.getPrev();
        final StackState<Expression<?>,? extends State> _state95 = _state94.getPrev();
        // _state96 is the state that was current before the receiver expression was pushed. The
        // reduced value must be handed to it, not to this state, because it decides where
        // atomicExpressionOfAny leads.
        final State _state96 = _state95.getPrev();
        // The six nodes go to the factory in rule order, bottom of the stack first, which is the
        // reverse of the walk above. For p.f(a, b) that is p, Dot, f, LPar, [a, b], RPar. The
        // Equal is then re-sent to the state the reduction produced, so it is still read exactly
        // once.
        return _state96
            .visitAtomicExpressionOfAny(getFactory().is(_state95.getNode(), _state94.getNode(), _state93.getNode(), _state92.getNode(), _state91.getNode(), getNode()))
            .visitEqual(symbol);
    }

    /**
     * On symbol ExclEqual.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitExclEqual(symbol)}
     * </p>
     * @param symbol given ExclEqual
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. The call is closed into atomicExpressionOfAny before "!="
        // is seen, so the finished call can be the left side of the comparison.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state98 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state99 = _state98.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state100 = _state99.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state101 = _state100.getPrev();
        final StackState<Expression<?>,? extends State> _state102 = _state101.getPrev();
        final State _state103 = _state102.getPrev();
        return _state103
            .visitAtomicExpressionOfAny(getFactory().is(_state102.getNode(), _state101.getNode(), _state100.getNode(), _state99.getNode(), _state98.getNode(), getNode()))
            .visitExclEqual(symbol);
    }

    /**
     * On symbol Is.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitIs(symbol)}
     * </p>
     * @param symbol given Is
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. Is is passed on unchanged to the state reached after
        // reducing, which decides what may follow it.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state105 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state106 = _state105.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state107 = _state106.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state108 = _state107.getPrev();
        final StackState<Expression<?>,? extends State> _state109 = _state108.getPrev();
        final State _state110 = _state109.getPrev();
        return _state110
            .visitAtomicExpressionOfAny(getFactory().is(_state109.getNode(), _state108.getNode(), _state107.getNode(), _state106.getNode(), _state105.getNode(), getNode()))
            .visitIs(symbol);
    }

    /**
     * On symbol Not.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitNot(symbol)}
     * </p>
     * @param symbol given Not
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. Not is not consumed here; if the reduced state rejects it,
        // the UnexpectedInputException comes from there.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state112 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state113 = _state112.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state114 = _state113.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state115 = _state114.getPrev();
        final StackState<Expression<?>,? extends State> _state116 = _state115.getPrev();
        final State _state117 = _state116.getPrev();
        return _state117
            .visitAtomicExpressionOfAny(getFactory().is(_state116.getNode(), _state115.getNode(), _state114.getNode(), _state113.getNode(), _state112.getNode(), getNode()))
            .visitNot(symbol);
    }

    /**
     * On symbol In.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitIn(symbol)}
     * </p>
     * @param symbol given In
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        // Same reduction as for Equal, so a call result can stand before In. Argument order to the
        // factory stays receiver, Dot, id, LPar, args, RPar.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state119 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state120 = _state119.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state121 = _state120.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state122 = _state121.getPrev();
        final StackState<Expression<?>,? extends State> _state123 = _state122.getPrev();
        final State _state124 = _state123.getPrev();
        return _state124
            .visitAtomicExpressionOfAny(getFactory().is(_state123.getNode(), _state122.getNode(), _state121.getNode(), _state120.getNode(), _state119.getNode(), getNode()))
            .visitIn(symbol);
    }

    /**
     * On symbol Tilda.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitTilda(symbol)}
     * </p>
     * @param symbol given Tilda
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. Tilda is forwarded untouched after the six nodes have been
        // replaced by one atomicExpressionOfAny.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state126 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state127 = _state126.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state128 = _state127.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state129 = _state128.getPrev();
        final StackState<Expression<?>,? extends State> _state130 = _state129.getPrev();
        final State _state131 = _state130.getPrev();
        return _state131
            .visitAtomicExpressionOfAny(getFactory().is(_state130.getNode(), _state129.getNode(), _state128.getNode(), _state127.getNode(), _state126.getNode(), getNode()))
            .visitTilda(symbol);
    }

    /**
     * On symbol Gt.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitGt(symbol)}
     * </p>
     * @param symbol given Gt
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. The whole call, including its argument list, becomes one
        // operand before Gt is handled.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state133 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state134 = _state133.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state135 = _state134.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state136 = _state135.getPrev();
        final StackState<Expression<?>,? extends State> _state137 = _state136.getPrev();
        final State _state138 = _state137.getPrev();
        return _state138
            .visitAtomicExpressionOfAny(getFactory().is(_state137.getNode(), _state136.getNode(), _state135.getNode(), _state134.getNode(), _state133.getNode(), getNode()))
            .visitGt(symbol);
    }

    /**
     * On symbol Lt.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitLt(symbol)}
     * </p>
     * @param symbol given Lt
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. The args list is passed to the factory as the same object
        // that was on the stack.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state140 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state141 = _state140.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state142 = _state141.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state143 = _state142.getPrev();
        final StackState<Expression<?>,? extends State> _state144 = _state143.getPrev();
        final State _state145 = _state144.getPrev();
        return _state145
            .visitAtomicExpressionOfAny(getFactory().is(_state144.getNode(), _state143.getNode(), _state142.getNode(), _state141.getNode(), _state140.getNode(), getNode()))
            .visitLt(symbol);
    }

    /**
     * On symbol GtEqual.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitGtEqual(symbol)}
     * </p>
     * @param symbol given GtEqual
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        // Same reduction as for Equal, feeding GtEqual to the state that follows the reduced call.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state147 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state148 = _state147.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state149 = _state148.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state150 = _state149.getPrev();
        final StackState<Expression<?>,? extends State> _state151 = _state150.getPrev();
        final State _state152 = _state151.getPrev();
        return _state152
            .visitAtomicExpressionOfAny(getFactory().is(_state151.getNode(), _state150.getNode(), _state149.getNode(), _state148.getNode(), _state147.getNode(), getNode()))
            .visitGtEqual(symbol);
    }

    /**
     * On symbol LtEqual.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitLtEqual(symbol)}
     * </p>
     * @param symbol given LtEqual
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        // Same reduction as for Equal, feeding LtEqual to the state that follows the reduced call.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state154 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state155 = _state154.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state156 = _state155.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state157 = _state156.getPrev();
        final StackState<Expression<?>,? extends State> _state158 = _state157.getPrev();
        final State _state159 = _state158.getPrev();
        return _state159
            .visitAtomicExpressionOfAny(getFactory().is(_state158.getNode(), _state157.getNode(), _state156.getNode(), _state155.getNode(), _state154.getNode(), getNode()))
            .visitLtEqual(symbol);
    }

    /**
     * On symbol Then.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitThen(symbol)}
     * </p>
     * @param symbol given Then
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. Then is forwarded afterwards, so the call ends before
        // whatever Then introduces.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state161 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state162 = _state161.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state163 = _state162.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state164 = _state163.getPrev();
        final StackState<Expression<?>,? extends State> _state165 = _state164.getPrev();
        final State _state166 = _state165.getPrev();
        return _state166
            .visitAtomicExpressionOfAny(getFactory().is(_state165.getNode(), _state164.getNode(), _state163.getNode(), _state162.getNode(), _state161.getNode(), getNode()))
            .visitThen(symbol);
    }

    /**
     * On symbol Or.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitOr(symbol)}
     * </p>
     * @param symbol given Or
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. Or is re-sent to the reduced state, where further
        // reductions may run before it is shifted.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state168 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state169 = _state168.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state170 = _state169.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state171 = _state170.getPrev();
        final StackState<Expression<?>,? extends State> _state172 = _state171.getPrev();
        final State _state173 = _state172.getPrev();
        return _state173
            .visitAtomicExpressionOfAny(getFactory().is(_state172.getNode(), _state171.getNode(), _state170.getNode(), _state169.getNode(), _state168.getNode(), getNode()))
            .visitOr(symbol);
    }

    /**
     * On symbol And.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitAnd(symbol)}
     * </p>
     * @param symbol given And
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. And is re-sent to the reduced state, where further
        // reductions may run before it is shifted.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state175 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state176 = _state175.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state177 = _state176.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state178 = _state177.getPrev();
        final StackState<Expression<?>,? extends State> _state179 = _state178.getPrev();
        final State _state180 = _state179.getPrev();
        return _state180
            .visitAtomicExpressionOfAny(getFactory().is(_state179.getNode(), _state178.getNode(), _state177.getNode(), _state176.getNode(), _state175.getNode(), getNode()))
            .visitAnd(symbol);
    }

    /**
     * On symbol Plus.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitPlus(symbol)}
     * </p>
     * @param symbol given Plus
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. The call closes before Plus, so it becomes one operand of
        // the addition.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state182 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state183 = _state182.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state184 = _state183.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state185 = _state184.getPrev();
        final StackState<Expression<?>,? extends State> _state186 = _state185.getPrev();
        final State _state187 = _state186.getPrev();
        return _state187
            .visitAtomicExpressionOfAny(getFactory().is(_state186.getNode(), _state185.getNode(), _state184.getNode(), _state183.getNode(), _state182.getNode(), getNode()))
            .visitPlus(symbol);
    }

    /**
     * On symbol Minus.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitMinus(symbol)}
     * </p>
     * @param symbol given Minus
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. The call closes before Minus, so it becomes one operand of
        // the subtraction.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state189 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state190 = _state189.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state191 = _state190.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state192 = _state191.getPrev();
        final StackState<Expression<?>,? extends State> _state193 = _state192.getPrev();
        final State _state194 = _state193.getPrev();
        return _state194
            .visitAtomicExpressionOfAny(getFactory().is(_state193.getNode(), _state192.getNode(), _state191.getNode(), _state190.getNode(), _state189.getNode(), getNode()))
            .visitMinus(symbol);
    }

    /**
     * On symbol Star.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitStar(symbol)}
     * </p>
     * @param symbol given Star
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. The call closes before Star, so it becomes one operand of
        // the multiplication.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state196 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state197 = _state196.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state198 = _state197.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state199 = _state198.getPrev();
        final StackState<Expression<?>,? extends State> _state200 = _state199.getPrev();
        final State _state201 = _state200.getPrev();
        return _state201
            .visitAtomicExpressionOfAny(getFactory().is(_state200.getNode(), _state199.getNode(), _state198.getNode(), _state197.getNode(), _state196.getNode(), getNode()))
            .visitStar(symbol);
    }

    /**
     * On symbol Sl.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitSl(symbol)}
     * </p>
     * @param symbol given Sl
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        // Same reduction as for Equal, with Sl passed on unchanged afterwards.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state203 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state204 = _state203.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state205 = _state204.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state206 = _state205.getPrev();
        final StackState<Expression<?>,? extends State> _state207 = _state206.getPrev();
        final State _state208 = _state207.getPrev();
        return _state208
            .visitAtomicExpressionOfAny(getFactory().is(_state207.getNode(), _state206.getNode(), _state205.getNode(), _state204.getNode(), _state203.getNode(), getNode()))
            .visitSl(symbol);
    }

    /**
     * On Token &#37;.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitToken(symbol)}
     * </p>
     * @param symbol given &#37;
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException {
        // Only the token named "%" is routed here. It gets the same reduction as for Equal and is
        // passed on as the same Token object.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state210 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state211 = _state210.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state212 = _state211.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state213 = _state212.getPrev();
        final StackState<Expression<?>,? extends State> _state214 = _state213.getPrev();
        final State _state215 = _state214.getPrev();
        return _state215
            .visitAtomicExpressionOfAny(getFactory().is(_state214.getNode(), _state213.getNode(), _state212.getNode(), _state211.getNode(), _state210.getNode(), getNode()))
            .visitToken(symbol);
    }

    /**
     * On symbol Dot.
     * <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p><p>
     * Call
     * {@code prev.prev.prev.prev.prev.prev.visitAtomicExpressionOfAny(atomicExpressionOfAny).visitDot(symbol)}
     * </p>
     * @param symbol given Dot
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        // Same reduction as for Equal. Accepting Dot here is what allows a completed call to be
        // followed by another Dot, as in p.f(a).g(b): the reduction runs first, then the Dot is
        // offered to the resulting state.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state217 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state218 = _state217.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state219 = _state218.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state220 = _state219.getPrev();
        final StackState<Expression<?>,? extends State> _state221 = _state220.getPrev();
        final State _state222 = _state221.getPrev();
        return _state222
            .visitAtomicExpressionOfAny(getFactory().is(_state221.getNode(), _state220.getNode(), _state219.getNode(), _state218.getNode(), _state217.getNode(), getNode()))
            .visitDot(symbol);
    }

    /**
     * Current stack: <p>
     *     State {
     *          . expression (as Expression&lt;?&gt;)
     *          . Dot
     *          . id
     *          . LPar
     *          . args (as List&lt;Expression&lt;?&gt;&gt;)
     *          . RPar(+)
     *     }
     * </p>
     * @return List of current Stack
     */
    public List<Object> stack() {
        // Walks the same five steps as the visit methods, with no reduction and no factory call.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> _state224 = (StackState) getPrev();
        final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> _state225 = _state224.getPrev();
        final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> _state226 = _state225.getPrev();
        final StackState<Dot,StackState<Expression<?>,? extends State>> _state227 = _state226.getPrev();
        final StackState<Expression<?>,? extends State> _state228 = _state227.getPrev();
        // Only this rule's six nodes are listed, receiver first and RPar last. Nodes below the
        // receiver are not included, so the list always has six entries.
        return Arrays.asList(_state228.getNode(), _state227.getNode(), _state226.getNode(), _state225.getNode(), _state224.getNode(), getNode());
    }
}

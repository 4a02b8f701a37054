/*
 * Implements a parser state for a stack whose top three entries are a left Expression, an Sl
 * symbol and a right Expression. For each lookahead it handles (End, Or, And, Plus, Minus, Star,
 * Sl and a Token annotated "%"), it builds one expression from those entries with the factory's is
 * method. That expression goes to the state under the left operand through
 * visitMultiplicativeExpressionOfAny, and the same lookahead is then replayed on the state
 * returned. This state never consumes the lookahead; it only closes the pending Sl expression so
 * the symbol meets a finished operand.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic arguments pin down the stack below this entry, an Sl over an Expression, which lets
 * the visit methods reach the left operand and the state beneath it by two getPrev calls without
 * casts.
 */
public class StateUnaryExpressionOfAny92
        extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev must be the Sl entry resting on a left-operand entry.
     */
    public StateUnaryExpressionOfAny92(
            QueryRules factory,
            Expression<?> node,
            StackState<Sl, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End arg) throws UnexpectedInputException {
        // Example: stack holds x, Sl, y and End arrives; left is x, operator is the Sl, parent is
        // the state current before x; is(x, Sl, y) is passed to parent, and End goes to the state
        // it returns.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitEnd(arg);
    }

    @Override
    public State visitOr(Or arg) throws UnexpectedInputException {
        // Building the Sl expression before Or is replayed means the Or sees x Sl y as a single
        // operand.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitOr(arg);
    }

    @Override
    public State visitAnd(And arg) throws UnexpectedInputException {
        // And is handled exactly like Or: reduce the three entries first, then let the resulting
        // state deal with the And.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitAnd(arg);
    }

    @Override
    public State visitPlus(Plus arg) throws UnexpectedInputException {
        // With x Sl y pending and Plus ahead, x Sl y becomes the left side of the Plus, because it
        // is reduced before the Plus is replayed.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitPlus(arg);
    }

    @Override
    public State visitMinus(Minus arg) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitMinus(arg);
    }

    @Override
    public State visitStar(Star arg) throws UnexpectedInputException {
        // A Star after x Sl y closes the Sl expression first, so x Sl y Star z groups as (x Sl y)
        // Star z.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitStar(arg);
    }

    @Override
    public State visitSl(Sl arg) throws UnexpectedInputException {
        // A further Sl also reduces first, giving left-to-right grouping for chains like x Sl y Sl
        // z.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitSl(arg);
    }

    @Override
    public State visitToken(@Named("%") Token arg) throws UnexpectedInputException {
        // The "%"-annotated token takes the same path: reduce, pass to parent, then replay the
        // token.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitToken(arg);
    }

    /**
     * Returns left operand, Sl symbol and right operand in stack order, bottom first, as a
     * fixed-size list from Arrays.asList; nothing below the left operand is included.
     */
    public List<Object> stack() {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(
                left.getNode(),
                operator.getNode(),
                getNode()
        );
    }
}
